package com.ralnoro.report.render.models.batch;

import com.ralnoro.report.render.models.ReportModel;
import com.ralnoro.report.render.models.navigation.PageLocatorInterface;

/**
 * A pre-rendered ("batch") report, whose pages are read from its batch cache.
 */
public class BatchReportModel extends ReportModel
{
	private final BatchCache _batchCache;

	public BatchReportModel(BatchCache batchCache, int sectionIndex, PageLocatorInterface pageLocator)
	{
		// Has no report, so getSASReport returns null.
		super(null, sectionIndex, pageLocator);
		_batchCache = batchCache;
	}

	public BatchCache getBatchCache()
	{
		return _batchCache;
	}
}
