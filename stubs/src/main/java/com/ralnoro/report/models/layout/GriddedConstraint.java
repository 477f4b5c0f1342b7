// Stand-in for the report model library: an element's cell in a gridded layout, 1-based.
package com.ralnoro.report.models.layout;

public class GriddedConstraint
{
	private final int _row;

	private final int _column;

	private final String _fill;

	/**
	 * @param fill none, horizontal, vertical or both
	 */
	public GriddedConstraint(int row, int column, String fill)
	{
		_row = row;
		_column = column;
		_fill = fill;
	}

	public int getRow()
	{
		return _row;
	}

	public int getColumn()
	{
		return _column;
	}

	public String getFill()
	{
		return _fill;
	}
}
