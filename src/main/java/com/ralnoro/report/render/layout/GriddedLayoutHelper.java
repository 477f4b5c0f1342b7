package com.ralnoro.report.render.layout;

import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.models.layout.GriddedConstraint;
import com.ralnoro.report.models.layout.GriddedLayout;

import java.util.Iterator;
import java.util.List;

/**
 * The size of a gridded layout's grid: the layout's row and column counts, or where a count is
 * negative (unbounded), the largest that the constraints use.
 */
public class GriddedLayoutHelper
{
	private int	_rows;

	private int	_columns;

	private final Distance	_gutter;

	public GriddedLayoutHelper(GriddedLayout layout, List constraints)
	{
		_rows = layout.getRows();
		_columns = layout.getColumns();
		_gutter = layout.getGutter();
		// A negative count means unbounded; it is then taken from the constraints.
		boolean unboundedRows = _rows < 0;
		boolean unboundedColumns = _columns < 0;
		for (Iterator it = constraints.iterator(); it.hasNext();)
		{
			GriddedConstraint constraint = (GriddedConstraint) it.next();
			// Null constraints are skipped.
			if (unboundedRows && constraint != null)
				_rows = Math.max(_rows, constraint.getRow());
			if (unboundedColumns && constraint != null)
				_columns = Math.max(_columns, constraint.getColumn());
		}
		// Never negative: an unbounded count with no constraints ends at 0. With rows -1 and
		// constraints in rows 1 to 3, rows becomes 3.
		_rows = Math.max(_rows, 0);
		_columns = Math.max(_columns, 0);
	}

	public int getRows()
	{
		return _rows;
	}

	public int getColumns()
	{
		return _columns;
	}

	public Distance getGutter()
	{
		return _gutter;
	}
}
