// Stand-in for the report repository library: a cache whose items are the files of a directory.
package com.ralnoro.report.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileCache
{
	private final File _directory;

	public FileCache(File directory)
	{
		_directory = directory;
	}

	/**
	 * @return the item for the file at that location under the directory; empty when there is none
	 */
	public CacheItemInterface get(final String location)
	{
		final File file = new File(_directory, location);
		return new CacheItemInterface()
		{
			public boolean isEmpty()
			{
				return !file.isFile();
			}

			public InputStream getInputStream() throws RepositoryException
			{
				try
				{
					return new FileInputStream(file);
				}
				catch (IOException e)
				{
					throw new RepositoryIOException(e, location);
				}
			}
		};
	}
}
