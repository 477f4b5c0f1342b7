// Stand-in for the report model library: an element that shows the data of a data source.
package com.ralnoro.report.models;

import java.util.ArrayList;
import java.util.List;

public class DataViewElement extends VisualElement
{
	private String _dataSource;

	private boolean _multidimensional;

	private final List _conditions = new ArrayList();

	private final List _filters = new ArrayList();

	public String getDataSource()
	{
		return _dataSource;
	}

	public void setDataSource(String dataSource)
	{
		_dataSource = dataSource;
	}

	public boolean isMultidimensional()
	{
		return _multidimensional;
	}

	public void setMultidimensional(boolean multidimensional)
	{
		_multidimensional = multidimensional;
	}

	/**
	 * @return the If conditions that highlight the element's data
	 */
	public List getConditions()
	{
		return _conditions;
	}

	/**
	 * @return the relational filters of the element's data, such as Region = 'North'
	 */
	public List getFilters()
	{
		return _filters;
	}
}
