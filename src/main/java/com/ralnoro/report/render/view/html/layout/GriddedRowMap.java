package com.ralnoro.report.render.view.html.layout;

import java.util.List;

/**
 * The sizes that a gridded layout gives its rows, by 1-based position.
 */
public class GriddedRowMap
extends GriddedColumnMap
{
	/**
	 * Uses the same lookup as columns, with each position being a row counted from 1.
	 */
	public GriddedRowMap(List sizes)
	{
		super(sizes);
	}
}
