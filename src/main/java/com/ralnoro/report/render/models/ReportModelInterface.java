package com.ralnoro.report.render.models;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.batch.BatchCache;
import com.ralnoro.report.render.models.conditions.ConditionModelInterface;
import com.ralnoro.report.render.models.navigation.PageLocatorInterface;

/**
 * A report as the views render it: which section and page is current, and for a pre-rendered
 * report its batch cache.
 */
public interface ReportModelInterface
{
	/**
	 * Null for ReportModel; only a pre-rendered report has a batch cache.
	 */
	BatchCache getBatchCache();

	int getSectionIndex();

	PageLocatorInterface getPageLocator();

	/**
	 * May throw when the conditions of the report cannot be read.
	 */
	ConditionModelInterface getConditionModel() throws ReportRenderException;

	Report getSASReport();
}
