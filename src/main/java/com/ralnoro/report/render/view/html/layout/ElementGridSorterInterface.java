package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;

import java.util.List;

/**
 * Sorts the adapters placed on a grid into the sequence they are written in.
 */
public interface ElementGridSorterInterface
{
	/**
	 * In ElementGridSorter, row and column count from 1; positions out of range go after the grid.
	 */
	void setElement(int row, int column, VisualAdapterInterface adapter, GriddedLayoutDecorator decorator);

	void sortElements();

	/**
	 * Filled by sortElements.
	 */
	List getSortedElements();
}
