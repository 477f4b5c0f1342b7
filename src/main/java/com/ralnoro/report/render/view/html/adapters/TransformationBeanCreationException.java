package com.ralnoro.report.render.view.html.adapters;

import com.ralnoro.report.render.ReportRenderException;

/**
 * Raised when an adapter cannot build its transformation bean.
 */
public class TransformationBeanCreationException extends ReportRenderException
{
	private static final long serialVersionUID = 1L;

	/**
	 * This is a ReportRenderException, so handlers of that also catch bean creation failures.
	 */
	public TransformationBeanCreationException(Throwable cause, String message)
	{
		super(cause, message);
	}
}
