/*
 * Keeps one RelationalDataProvider for each data source name and gives each element the provider
 * that matches its getDataSource. It also holds the page locators of the flattened by-groups that
 * are set on it, and the report model that it was built with.
 */
package com.ralnoro.report.render.models;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.report.render.data.provider.DataProviderFactory;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.navigation.SimplePageLocator;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Holds the report's data: a relational data provider per data source, and the current page of each
 * flattened by-group.
 */
public class ReportDataModel implements ReportDataModelInterface, DataProviderFactory
{
	private final ReportModelInterface _reportModel;

	/**
	 * Keyed by data source name; adding a provider under a name that is already taken replaces the
	 * old one.
	 */
	private final Map _dataProviders = new HashMap();

	/**
	 * Stays null until a caller sets it.
	 */
	private SimplePageLocator[] _currentFlattenedByGroupPageLocators = null;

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

	/**
	 * Returns null when no provider was added under the element's data source.
	 */
	public TableModel newDataProvider(DataViewElement dataViewElement)
	{
		return getDataProvider(dataViewElement.getDataSource());
	}

	public SimplePageLocator[] getCurrentFlattenedByGroupPageLocators()
	{
		return _currentFlattenedByGroupPageLocators;
	}

	public void setCurrentFlattenedByGroupPageLocators(SimplePageLocator[] pageLocators)
	{
		_currentFlattenedByGroupPageLocators = pageLocators;
	}
}
