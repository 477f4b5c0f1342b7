/*
 * An empty grid cell whose applyStyles registers a class holding only the gutter width, which the
 * inherited write puts on the cell.
 */
package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.render.view.html.style.StyleManager;

import java.util.Properties;

/**
 * The empty cell between two columns, as wide as the layout's gutter.
 */
public class Gutter
extends EmptyGridCell
{
	private final Distance	_width;

	public Gutter(Distance width)
	{
		_width = width;
	}

	public void applyStyles(StyleManager styleManager, int currentIndex)
	{
		Properties properties = new Properties();
		// Needs a non-null width; the grid sorter creates gutters only when the layout has one.
		properties.setProperty("width", _width.toString());
		_styleClass = styleManager.registerStyleClassContentAutoName(properties, currentIndex);
	}
}
