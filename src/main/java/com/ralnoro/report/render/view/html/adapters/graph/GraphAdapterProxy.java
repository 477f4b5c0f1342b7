package com.ralnoro.report.render.view.html.adapters.graph;

import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;

/**
 * The adapter of a graph: runs the hints for it, and hands the rest to an OLAPGraphAdapter for
 * multidimensional data, else to a GraphAdapter.
 */
public class GraphAdapterProxy
extends AbstractTransformationBeanAdapter
{
	private AbstractTransformationBeanAdapter	_delegateAdapter	= null;

	public VisualAdapterInterface getDelegateAdapter()
	{
		return _delegateAdapter;
	}

	/**
	 * Prepares the delegate, or builds it again; the proxy's bean is the delegate's.
	 */
	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		// The delegate is created only once. Later rebuilds reuse it and its type, even if the
		// graph's multidimensional flag has changed since.
		if (_delegateAdapter == null)
		{
			Graph graph = (Graph) getViewElement();
			_delegateAdapter = graph.isMultidimensional() ? new OLAPGraphAdapter() : new GraphAdapter();
			// The data model is passed before prepareAdapter builds the delegate's bean.
			_delegateAdapter.setReportDataModel(_reportDataModel);
			_delegateAdapter.prepareAdapter(graph, getReportSession());
		}
		else
			_delegateAdapter.initialize();
		// The proxy shares the delegate's bean. Setting it here also gives that bean a fresh empty
		// action list.
		setTransformationBean(_delegateAdapter.getTransformationBean());
	}

	public void prepareData() throws DataException
	{
		// The proxy runs the hints first, which may rebuild the delegate; then the delegate fills
		// its label.
		super.prepareData();
		_delegateAdapter.prepareData();
	}

	public void refreshStyles() throws TransformationBeanCreationException
	{
		_delegateAdapter.refreshStyles();
	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		// Only the delegate writes, so the session's visible list gets the delegate, not the
		// proxy.
		_delegateAdapter.write(context);
	}
}
