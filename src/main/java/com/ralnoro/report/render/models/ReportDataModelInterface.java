package com.ralnoro.report.render.models;

/**
 * The data of a report, beside its report model.
 */
public interface ReportDataModelInterface
{
	ReportModelInterface getReportModel();
}
