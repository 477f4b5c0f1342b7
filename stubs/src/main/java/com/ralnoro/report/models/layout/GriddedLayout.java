// Stand-in for the report model library: a grid of rows and columns; a negative count is unbounded.
package com.ralnoro.report.models.layout;

import java.util.ArrayList;
import java.util.List;

public class GriddedLayout extends LayoutElement
{
	private final int _rows;

	private final int _columns;

	private String _order = "rowMajor";

	private Distance _gutter;

	private final List _griddedColumnList = new ArrayList();

	private final List _griddedRowList = new ArrayList();

	public GriddedLayout(int rows, int columns)
	{
		_rows = rows;
		_columns = columns;
	}

	public int getRows()
	{
		return _rows;
	}

	public int getColumns()
	{
		return _columns;
	}

	/**
	 * @return rowMajor or columnMajor
	 */
	public String getOrder()
	{
		return _order;
	}

	public void setOrder(String order)
	{
		_order = order;
	}

	public Distance getGutter()
	{
		return _gutter;
	}

	public void setGutter(Distance gutter)
	{
		_gutter = gutter;
	}

	/**
	 * @return the width of each column, a Distance or null, first column first
	 */
	public List getGriddedColumnList()
	{
		return _griddedColumnList;
	}

	/**
	 * @return the height of each row, a Distance or null, first row first
	 */
	public List getGriddedRowList()
	{
		return _griddedRowList;
	}
}
