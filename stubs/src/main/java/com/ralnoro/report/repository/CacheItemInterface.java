// Stand-in for the report repository library: one stored item of a cache.
package com.ralnoro.report.repository;

import java.io.InputStream;

public interface CacheItemInterface
{
	boolean isEmpty();

	InputStream getInputStream() throws RepositoryException;
}
