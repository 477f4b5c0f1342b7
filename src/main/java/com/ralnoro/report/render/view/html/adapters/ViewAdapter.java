package com.ralnoro.report.render.view.html.adapters;

import com.ralnoro.report.models.View;
import com.ralnoro.report.models.VisualElement;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.render.view.html.beans.VisualElementContainer;
import com.ralnoro.report.render.view.html.layout.GriddedLayoutDecoratorProvider;
import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter of a View: its elements' adapters laid out on the grid of its layout.
 */
public class ViewAdapter
extends AbstractTransformationBeanAdapter
{
	private final List	_elementAdapters	= new ArrayList();

	private GriddedLayoutDecoratorProvider	_layoutManager	= null;

	protected void createTransformationBean() throws TransformationBeanCreationException
	{
		View view = (View) getViewElement();
		// The list is cleared so that a rebuild does not keep the child adapters of the previous
		// build.
		_elementAdapters.clear();
		for (Iterator it = view.getChildren().iterator(); it.hasNext();)
		{
			Object child = it.next();
			// Only visual children get an adapter; all other children are skipped.
			if (child instanceof VisualElement)
			{
				AbstractTransformationBeanAdapter adapter = getReportSession().getAdapterFactoryMapper().createAdapter((VisualElement) child);
				// The data model is set before prepareAdapter, because a child's bean may read it
				// while being built.
				adapter.setReportDataModel(_reportDataModel);
				adapter.prepareAdapter((VisualElement) child, getReportSession());
				_elementAdapters.add(adapter);
			}
		}
		// The layout is built only after every child is prepared, from the full list in child
		// order.
		_layoutManager = new GriddedLayoutDecoratorProvider(_elementAdapters, view.getLayout(),
				((HtmlViewConfiguration) getReportSession().getViewConfiguration()).getImageHandlerInstance());
		_layoutManager.setReportSession(getReportSession());
		_layoutManager.sortElementsInSequence();
		VisualElementContainer container = new VisualElementContainer();
		container.setLayoutManager(_layoutManager);
		setTransformationBean(container);
	}

	/**
	 * Prepares the elements' data, each with its own hints, then processes the view's hints, which
	 * may recheck the graphs' cache flags or rebuild the elements, whose data is then prepared again.
	 */
	public void prepareData() throws DataException
	{
		prepareElementData();
		BaseTransformation bean = getTransformationBean();
		super.prepareData();
		// A different bean means the hints rebuilt the view with new child adapters. Their data
		// has not yet been prepared.
		if (getTransformationBean() != bean)
			prepareElementData();
	}

	private void prepareElementData() throws DataException
	{
		for (Iterator it = _elementAdapters.iterator(); it.hasNext();)
		{
			((VisualAdapterInterface) it.next()).prepareData();
		}
	}

	public void refreshStyles() throws TransformationBeanCreationException
	{
		for (Iterator it = _elementAdapters.iterator(); it.hasNext();)
		{
			((VisualAdapterInterface) it.next()).refreshStyles();
		}
	}

	/**
	 * Writes the registered style classes as a style block, then the laid out elements.
	 */
	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		// This runs before the style sheet is read, so anything it registers with the style
		// manager is included in the block below.
		_layoutManager.applyStyles(_reportDataModel.getReportModel().getSectionIndex());
		try
		{
			// The whole style sheet is written on every write of the view, ahead of the elements.
			context.getWriter().write("<style>\n" + getReportSession().getStyleManager().getStyleSheet() + "</style>\n");
		}
		catch (IOException e)
		{
			throw new ReportRenderException(e, e.getMessage());
		}
		super.write(context);
	}
}
