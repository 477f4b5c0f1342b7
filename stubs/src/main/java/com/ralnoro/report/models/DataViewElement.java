// Stand-in for the report model library: an element that shows the data of a data source.
package com.ralnoro.report.models;

public class DataViewElement extends VisualElement
{
	private String _dataSource;

	public String getDataSource()
	{
		return _dataSource;
	}

	public void setDataSource(String dataSource)
	{
		_dataSource = dataSource;
	}
}
