package com.ralnoro.report.render.models;

import com.ralnoro.report.render.models.batch.BatchCache;
import com.ralnoro.report.render.models.navigation.PageLocatorInterface;

/**
 * A report rendered from its model; it has no batch cache.
 */
public class ReportModel implements ReportModelInterface
{
	private final int _sectionIndex;

	private final PageLocatorInterface _pageLocator;

	public ReportModel(int sectionIndex, PageLocatorInterface pageLocator)
	{
		_sectionIndex = sectionIndex;
		_pageLocator = pageLocator;
	}

	public BatchCache getBatchCache()
	{
		return null;
	}

	public int getSectionIndex()
	{
		return _sectionIndex;
	}

	public PageLocatorInterface getPageLocator()
	{
		return _pageLocator;
	}
}
