package com.ralnoro.report.render.view;

import com.ralnoro.report.render.ReportRenderException;

/**
 * A view of a report, written to a rendering context.
 */
public interface ViewInterface
{
	void initialize();

	void write(RenderingContextInterface context) throws ReportRenderException;

	void close() throws ReportRenderException;

	/**
	 * Closes only the given section.
	 */
	void close(int sectionIndex) throws ReportRenderException;
}
