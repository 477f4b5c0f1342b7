// Stand-in for the report model library: a chart of a data source.
package com.ralnoro.report.models.graph;

import com.ralnoro.report.models.DataViewElement;

public class Graph extends DataViewElement
{
	private boolean _showDataValue;

	public boolean isShowDataValue()
	{
		return _showDataValue;
	}

	public void setShowDataValue(boolean showDataValue)
	{
		_showDataValue = showDataValue;
	}
}
