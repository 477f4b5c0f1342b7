package com.ralnoro.report.render.view.html.adapters.graph;

import com.ralnoro.report.models.graph.Graph;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.util.GraphUtil;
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
		Label label = new Label();
		label.setText(getViewElement().getName());
		setTransformationBean(label);
		super.createTransformationBean();
	}

	public VisualAdapterInterface getCoreGraphAdapter()
	{
		return this;
	}

	/**
	 * Keeps the show-data-value that the hint handler compares with; the proxy runs the hints.
	 */
	public void prepareData() throws DataException
	{
		Graph graph = (Graph) getViewElement();
		getReportSession().getShowDataValueMap().put(graph, Boolean.valueOf(GraphUtil.isShowDataValue(graph)));
	}
}
