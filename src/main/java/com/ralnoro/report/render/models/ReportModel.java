/*
 * Wraps a report model object with a section index and a page locator. Its conditions come from
 * the ConditionModel shared by that report. It has no batch cache, unlike BatchReportModel, which
 * overrides getBatchCache.
 */
package com.ralnoro.report.render.models;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.batch.BatchCache;
import com.ralnoro.report.render.models.conditions.ConditionModel;
import com.ralnoro.report.render.models.conditions.ConditionModelInterface;
import com.ralnoro.report.render.models.navigation.PageLocatorInterface;

/**
 * A report rendered from its model, with the conditions of its elements; it has no batch cache.
 */
public class ReportModel implements ReportModelInterface
{
	private final Report _report;

	private final int _sectionIndex;

	private final PageLocatorInterface _pageLocator;

	public ReportModel(Report report, int sectionIndex, PageLocatorInterface pageLocator)
	{
		_report = report;
		_sectionIndex = sectionIndex;
		_pageLocator = pageLocator;
	}

	public BatchCache getBatchCache()
	{
		// Returns null, which marks a report rendered from its model and not read from stored
		// pages.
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

	public ConditionModelInterface getConditionModel() throws ReportRenderException
	{
		// ConditionModel.create returns the same model on every call for the same report.
		return ConditionModel.create(_report);
	}

	public Report getSASReport()
	{
		return _report;
	}
}
