package com.ralnoro.report.render.models.batch;

import com.ralnoro.report.repository.FileCache;

/**
 * The stored pages of a pre-rendered report: their index and the cache that holds the files.
 */
public class BatchCache
{
	private final BatchIndex _index;

	private final FileCache _cache;

	/**
	 * The index gives the page locations, and the cache holds the files stored at them.
	 */
	public BatchCache(BatchIndex index, FileCache cache)
	{
		_index = index;
		_cache = cache;
	}

	public BatchIndex getIndex()
	{
		return _index;
	}

	public FileCache getCache()
	{
		return _cache;
	}
}
