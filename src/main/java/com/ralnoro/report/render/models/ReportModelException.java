package com.ralnoro.report.render.models;

import com.ralnoro.report.repository.RepositoryException;

/**
 * Raised when a part of a stored report is missing or unreadable.
 */
public class ReportModelException extends RepositoryException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Extends RepositoryException, not ReportRenderException, so catch blocks for render errors do
	 * not catch it.
	 */
	public ReportModelException(Throwable cause, String message)
	{
		super(cause, message);
	}
}
