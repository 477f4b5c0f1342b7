package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.models.layout.Distance;
import com.ralnoro.report.models.layout.GriddedConstraint;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;
import com.ralnoro.report.render.view.html.style.StyleManager;

import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

/**
 * The grid cell of one adapter, sized by its column width and row height.
 */
public class GriddedLayoutDecorator
implements LayoutCellInterface
{
	private Distance	_width	= null;

	private Distance	_height	= null;

	private String	_styleClass	= null;

	private VisualAdapterInterface	_adapter	= null;

	/**
	 * @param constraint
	 *                the cell's place; the grid sorter places it, the setters size it
	 */
	public GriddedLayoutDecorator(GriddedConstraint constraint)
	{
	}

	public void setWidth(Distance width)
	{
		_width = width;
	}

	public void setHeight(Distance height)
	{
		_height = height;
	}

	public void setAdapter(VisualAdapterInterface adapter)
	{
		_adapter = adapter;
	}

	/**
	 * A width in wt is a share of the free space, so it sets no fixed width.
	 */
	public void applyStyles(StyleManager styleManager, int currentIndex)
	{
		Properties properties = new Properties();
		// With neither size set, the registered class has empty content and is written as .rrN {
		// }.
		if (_width != null && !"wt".equals(_width.getUnit()))
			properties.setProperty("width", _width.toString());
		if (_height != null)
			properties.setProperty("height", _height.toString());
		// Cells of equal size at one index share a class; the same size at another index gets a
		// new one.
		_styleClass = styleManager.registerStyleClassContentAutoName(properties, currentIndex);
	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		Writer out = context.getWriter();
		try
		{
			// applyStyles must run first, or the class attribute is written as the text null.
			out.write("<td class=\"" + _styleClass + "\">");
			// setAdapter must have been called; the adapter writes between the td tags, so its
			// output lands inside the cell.
			_adapter.write(context);
			out.write("</td>\n");
		}
		catch (IOException e)
		{
			// Covers only the writer's own td output, not errors the adapter raises.
			throw new ReportRenderException(e, RB.getStringResource("GriddedLayoutDecoratorProvider.write.IO.txt"));
		}
	}
}
