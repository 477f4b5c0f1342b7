package com.ralnoro.report.render.models;

import com.ralnoro.report.render.models.navigation.SimplePageLocator;

/**
 * The data of a report, beside its report model.
 */
public interface ReportDataModelInterface
{
	ReportModelInterface getReportModel();

	/**
	 * ReportDataModel returns null until the locators are set.
	 */
	SimplePageLocator[] getCurrentFlattenedByGroupPageLocators();

	void setCurrentFlattenedByGroupPageLocators(SimplePageLocator[] pageLocators);
}
