package com.ralnoro.report.render.models;

import com.ralnoro.report.render.ReportRenderException;

/**
 * Raised when the data that an element shows cannot be had.
 */
public class DataException extends ReportRenderException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the cause so the failure of the data source can be read from the stack trace.
	 */
	public DataException(Throwable cause, String message)
	{
		super(cause, message);
	}
}
