package com.ralnoro.report.render.view.html.adapters.graph;

import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.util.GraphUtil;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.adapters.AbstractDynamicTransformationBeanAdapter;
import com.ralnoro.report.render.view.html.adapters.TransformationBeanCreationException;
import com.ralnoro.report.render.view.html.adapters.VisualAdapterInterface;
import com.ralnoro.servlet.tbeans.html.Label;

/**
 * Stand-in for the chart renderer, which is outside this library: the adapter of a graph over
 * relational data writes the graph's name in a Label.
 */
public class GraphAdapter
extends AbstractDynamicTransformationBeanAdapter
{
	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		// The bean must be set before the superclass call, which styles the current bean.
		setTransformationBean(new Label());
		super.createTransformationBean();
	}

	public VisualAdapterInterface getCoreGraphAdapter()
	{
		// This returns the adapter itself.
		return this;
	}

	/**
	 * Gives the label the graph's name; the proxy runs the hints.
	 */
	public void prepareData() throws DataException
	{
		((Label) getTransformationBean()).setText(getViewElement().getName());
	}

	/**
	 * Keeps the show-data-value that the graph is drawn with, which the hint handler compares with.
	 */
	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		Graph graph = (Graph) getViewElement();
		// The value is stored just before writing, so the map holds what this write draws with.
		getReportSession().getShowDataValueMap().put(graph, Boolean.valueOf(GraphUtil.isShowDataValue(graph)));
		super.write(context);
	}
}
