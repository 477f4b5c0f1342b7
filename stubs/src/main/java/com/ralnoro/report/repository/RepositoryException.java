// Stand-in for the report repository library: a failure to read from the repository.
package com.ralnoro.report.repository;

public class RepositoryException extends Exception
{
	private static final long serialVersionUID = 1L;

	public RepositoryException(Throwable cause, String message)
	{
		super(message, cause);
	}
}
