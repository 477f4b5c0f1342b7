// Stand-in for the report repository library: an I/O failure while reading from the repository.
package com.ralnoro.report.repository;

public class RepositoryIOException extends RepositoryException
{
	private static final long serialVersionUID = 1L;

	public RepositoryIOException(Throwable cause, String message)
	{
		super(cause, message);
	}
}
