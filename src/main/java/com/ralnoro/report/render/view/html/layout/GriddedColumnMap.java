package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.models.layout.Distance;

import java.util.List;

/**
 * The sizes that a gridded layout gives its columns, by 1-based position.
 */
public class GriddedColumnMap
{
	private final List	_sizes;

	public GriddedColumnMap(List sizes)
	{
		_sizes = sizes;
	}

	public boolean hasConstraint(int position)
	{
		// False for positions outside the list and for null entries, so callers can test a
		// position before calling getSize.
		return position >= 1 && position <= _sizes.size() && _sizes.get(position - 1) != null;
	}

	public Distance getSize(int position)
	{
		// No range check: position 0 or a position past the list throws IndexOutOfBoundsException.
		return (Distance) _sizes.get(position - 1);
	}
}
