package com.ralnoro.report.render.view.adapters;

import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.RenderingContextInterface;

/**
 * A part of a view that writes itself to a rendering context.
 */
public interface VisualComponentInterface
{
	/**
	 * Writes to the context's writer.
	 */
	void write(RenderingContextInterface context) throws ReportRenderException;
}
