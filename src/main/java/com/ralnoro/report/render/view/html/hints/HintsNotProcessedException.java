package com.ralnoro.report.render.view.html.hints;

/**
 * Raised when hints cannot be processed, so the adapter is rebuilt in full instead.
 */
public class HintsNotProcessedException extends Exception
{
	private static final long	serialVersionUID	= 1L;

	public HintsNotProcessedException(String message)
	{
		// This is a checked exception, separate from ReportRenderException, so callers must handle
		// it explicitly.
		super(message);
	}
}
