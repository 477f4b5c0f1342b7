/*
 * Writes an empty table cell, with a class attribute only when a subclass has set _styleClass,
 * since applyStyles registers nothing here.
 */
package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.style.StyleManager;

import java.io.IOException;

/**
 * A grid cell where no element stands.
 */
public class EmptyGridCell
implements LayoutCellInterface
{
	protected String	_styleClass	= null;

	public void applyStyles(StyleManager styleManager, int currentIndex)
	{
	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		try
		{
			context.getWriter().write(_styleClass == null ? "<td></td>\n" : "<td class=\"" + _styleClass + "\"></td>\n");
		}
		catch (IOException e)
		{
			// An I/O failure of the writer is rethrown as a render exception carrying this
			// package's message.
			throw new ReportRenderException(e, RB.getStringResource("GriddedLayoutDecoratorProvider.write.IO.txt"));
		}
	}
}
