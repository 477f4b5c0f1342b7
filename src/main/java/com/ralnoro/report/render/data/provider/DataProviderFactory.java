package com.ralnoro.report.render.data.provider;

import com.ralnoro.report.models.DataViewElement;

import javax.swing.table.TableModel;

/**
 * Gives an element the data of its data source.
 */
public interface DataProviderFactory
{
	/**
	 * ReportDataModel returns null when no provider is registered for the element's data source.
	 */
	TableModel newDataProvider(DataViewElement dataViewElement);
}
