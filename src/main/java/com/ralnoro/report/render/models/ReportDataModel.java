package com.ralnoro.report.render.models;

import com.ralnoro.report.render.data.provider.RelationalDataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the report's data: a relational data provider per data source.
 */
public class ReportDataModel implements ReportDataModelInterface
{
	private final ReportModelInterface _reportModel;

	private final Map _dataProviders = new HashMap();

	public ReportDataModel(ReportModelInterface reportModel)
	{
		_reportModel = reportModel;
	}

	public ReportModelInterface getReportModel()
	{
		return _reportModel;
	}

	public RelationalDataProvider getDataProvider(String dataSource)
	{
		return (RelationalDataProvider) _dataProviders.get(dataSource);
	}

	public void addDataProvider(String dataSource, RelationalDataProvider dataProvider)
	{
		_dataProviders.put(dataSource, dataProvider);
	}
}
