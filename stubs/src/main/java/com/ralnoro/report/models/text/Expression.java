// Stand-in for the report model library: a text element showing an aggregate of a data item.
package com.ralnoro.report.models.text;

import com.ralnoro.report.models.DataViewElement;

public class Expression extends DataViewElement
{
	private String _function;

	private String _dataItem;

	/**
	 * @return SUM, AVG, MIN, MAX or COUNT
	 */
	public String getFunction()
	{
		return _function;
	}

	public void setFunction(String function)
	{
		_function = function;
	}

	public String getDataItem()
	{
		return _dataItem;
	}

	public void setDataItem(String dataItem)
	{
		_dataItem = dataItem;
	}
}
