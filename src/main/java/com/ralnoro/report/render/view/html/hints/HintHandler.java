package com.ralnoro.report.render.view.html.hints;

import com.ralnoro.report.render.ReportRenderException;

/**
 * Brings an adapter up to date with the change hints that an edit of the report left.
 */
public interface HintHandler
{
	/**
	 * Throws HintsNotProcessedException when the adapter has to be rebuilt in full instead.
	 */
	void processHints() throws ReportRenderException, HintsNotProcessedException;
}
