package com.ralnoro.report.render.view;

import java.io.Writer;

/**
 * What a view or component writes to.
 */
public interface RenderingContextInterface
{
	/**
	 * Views and components write their output to this writer.
	 */
	Writer getWriter();
}
