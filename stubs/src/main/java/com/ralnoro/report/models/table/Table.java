// Stand-in for the report model library: a table of a data source.
package com.ralnoro.report.models.table;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.report.models.Style;
import com.ralnoro.report.models.layout.Distance;

import java.util.ArrayList;
import java.util.List;

public class Table extends DataViewElement
{
	private int _visibleRows;

	private int _visibleColumns;

	private Caption _caption;

	private final List _labels = new ArrayList();

	private Distance _cellSpacing = new Distance("0 px");

	private final Style _displayFilterStyle = new Style();

	private boolean _embedded;

	public int getVisibleRows()
	{
		return _visibleRows;
	}

	public void setVisibleRows(int visibleRows)
	{
		_visibleRows = visibleRows;
	}

	public int getVisibleColumns()
	{
		return _visibleColumns;
	}

	public void setVisibleColumns(int visibleColumns)
	{
		_visibleColumns = visibleColumns;
	}

	public Caption getCaption()
	{
		return _caption;
	}

	public void setCaption(Caption caption)
	{
		_caption = caption;
		add(caption);
	}

	/**
	 * @return the Caption labels shown inside the table, at their position
	 */
	public List getLabels()
	{
		return _labels;
	}

	public Distance getCellSpacing()
	{
		return _cellSpacing;
	}

	public void setCellSpacing(Distance cellSpacing)
	{
		_cellSpacing = cellSpacing;
	}

	public Style getDisplayFilterStyle()
	{
		return _displayFilterStyle;
	}

	/**
	 * @return whether the table's multidimensional data is embedded in the report
	 */
	public boolean isEmbedded()
	{
		return _embedded;
	}

	public void setEmbedded(boolean embedded)
	{
		_embedded = embedded;
	}
}
