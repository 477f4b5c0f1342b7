/*
 * Adapter for multidimensional tables. It builds an OLAPTableViewComposite table view through
 * TableAdapter's shared helpers and gives the view fresh data at each write. The data comes from
 * the factory that was set, else from the report data model.
 */
package com.ralnoro.report.render.view.html.adapters.table;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.data.provider.DataProviderFactory;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableViewComposite;

import javax.swing.table.TableModel;

/**
 * The adapter of a table over multidimensional data, which its data provider factory gives.
 */
public class MDTableAdapter
extends AbstractTableAdapter
{
	private DataProviderFactory	_dataProviderFactory	= null;

	/**
	 * @return the factory set, else the report data model
	 */
	public DataProviderFactory getDataProviderFactory()
	{
		// With no factory set, the report data model must implement DataProviderFactory, or the
		// cast throws ClassCastException.
		return _dataProviderFactory != null ? _dataProviderFactory : (DataProviderFactory) getReportDataModel();
	}

	public void setDataProviderFactory(DataProviderFactory dataProviderFactory)
	{
		_dataProviderFactory = dataProviderFactory;
	}

	protected TableModel getData()
	{
		// Asks for a new provider on each call; MDEmbeddedTableAdapter overrides this to keep the
		// first one.
		return getDataProviderFactory().newDataProvider((DataViewElement) getViewElement());
	}

	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		// createTableView sets the bean before the super call, so the superclass works on the
		// finished composite.
		TableAdapter.createTableView(this, new OLAPTableViewComposite(), "OLAPTABLEVIEW_APPLIEDFILTERS");
		super.createTransformationBean();
	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		// The view gets its data, paging and labels before the bean is written.
		TableAdapter.prepareTableView(this, context, getData());
		super.write(context);
	}
}
