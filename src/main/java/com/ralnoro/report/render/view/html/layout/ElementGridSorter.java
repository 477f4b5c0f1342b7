package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.layout.GriddedLayoutHelper;
import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sorts row by row: each cell's adapter or an EmptyGridCell, a Gutter between columns when the
 * layout has one, a LineBreak between rows; adapters outside the grid follow, a row each.
 */
public class ElementGridSorter
implements ElementGridSorterInterface
{
	private final GriddedLayoutHelper	_layoutHelper;

	private final VisualAdapterInterface[][]	_grid;

	private final List	_outside	= new ArrayList();

	private final List	_sortedElements	= new ArrayList();

	/**
	 * @param imageHandler
	 *                not used: gutters are styled cells, not images
	 */
	public ElementGridSorter(GriddedLayoutHelper layoutHelper, ImageHandler imageHandler)
	{
		_layoutHelper = layoutHelper;
		// The grid is indexed from 0, while setElement takes row and column from 1.
		_grid = new VisualAdapterInterface[layoutHelper.getRows()][layoutHelper.getColumns()];
	}

	public void setElement(int row, int column, VisualAdapterInterface adapter, GriddedLayoutDecorator decorator)
	{
		// Positions outside 1..rows or 1..columns are not dropped; they are collected and written
		// after the grid.
		if (row < 1 || column < 1 || row > _grid.length || column > _layoutHelper.getColumns())
			_outside.add(adapter);
		else
			_grid[row - 1][column - 1] = adapter;
	}

	public void sortElements()
	{
		// Cleared first, so calling sortElements twice does not duplicate the sequence.
		_sortedElements.clear();
		for (int row = 0; row < _grid.length; row++)
		{
			if (row > 0)
				_sortedElements.add(new LineBreak());
			for (int column = 0; column < _grid[row].length; column++)
			{
				// Gutters go only between columns: a three-column row with a gutter gives cell,
				// gutter, cell, gutter, cell.
				if (column > 0 && _layoutHelper.getGutter() != null)
					_sortedElements.add(new Gutter(_layoutHelper.getGutter()));
				// The cast gives both branches of the conditional one type.
				_sortedElements.add(_grid[row][column] != null ? (Object) _grid[row][column] : new EmptyGridCell());
			}
		}
		for (Iterator it = _outside.iterator(); it.hasNext();)
		{
			// LineBreak goes only between entries: with no grid rows and two outside adapters the
			// result is adapter, LineBreak, adapter.
			if (!_sortedElements.isEmpty())
				_sortedElements.add(new LineBreak());
			_sortedElements.add(it.next());
		}
	}

	public List getSortedElements()
	{
		// This is the live list, valid after sortElements.
		return _sortedElements;
	}
}
