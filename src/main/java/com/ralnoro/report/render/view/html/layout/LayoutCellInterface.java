package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.render.view.adapters.VisualComponentInterface;
import com.ralnoro.report.render.view.html.style.StyleManager;

/**
 * A cell of a layout, written as a table cell with its registered style.
 */
public interface LayoutCellInterface extends VisualComponentInterface
{
	/**
	 * Call before write: the cells write out the class name that this registers.
	 */
	void applyStyles(StyleManager styleManager, int currentIndex);
}
