package com.ralnoro.report.render;

/**
 * Raised when a report cannot be rendered; the renderer's other exceptions extend it.
 */
public class ReportRenderException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * The cause comes first, unlike the order of Exception's constructor.
	 */
	public ReportRenderException(Throwable cause, String message)
	{
		super(message, cause);
	}

	public ReportRenderException(String message)
	{
		super(message);
	}
}
