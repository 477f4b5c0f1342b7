/*
 * Base for HTML adapters that render a view element through a transformation bean. prepareAdapter
 * stores the element and session, registers the adapter with the session's adapter manager, then
 * has the subclass build its bean through createTransformationBean. The subclass must pass that
 * bean to setTransformationBean, which also gives it an empty action list in the session's action
 * provider. prepareData tries the change hints first and rebuilds the bean when they cannot be
 * processed. write sends the bean's output to the context writer and records the adapter as
 * visible, so prepareAdapter must run before write.
 */
package com.ralnoro.report.render.view.html.adapters;

import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.models.DataException;
import com.ralnoro.report.render.models.ReportDataModelInterface;
import com.ralnoro.report.render.models.navigation.SimplePageLocator;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.hints.DefaultHintHandler;
import com.ralnoro.report.render.view.html.hints.HintsNotProcessedException;
import com.ralnoro.report.render.view.html.layout.GriddedLayoutDecorator;
import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.IOException;
import java.util.ArrayList;

/**
 * An adapter that renders its view element through a transformation bean, built when the adapter
 * is prepared and written to the context.
 */
public abstract class AbstractTransformationBeanAdapter
implements VisualAdapterInterface
{
	/**
	 * Protected so subclasses read it directly. prepareAdapter does not set it, so callers set it
	 * first, as ViewAdapter and GraphAdapterProxy do for the adapters they create.
	 */
	protected ReportDataModelInterface	_reportDataModel	= null;

	private ViewElement	_viewElement	= null;

	private ReportSession	_reportSession	= null;

	/**
	 * Key under which the adapter manager stores this adapter; it must be set before
	 * prepareAdapter, because addAdapter reads it.
	 */
	private String	_adapterId	= null;

	/**
	 * Null until the subclass calls setTransformationBean; write dereferences it.
	 */
	private BaseTransformation	_transformationBean	= null;

	private SimplePageLocator[]	_flattendByGroupPageLocators	= null;

	private GriddedLayoutDecorator	_layoutDecorator	= null;

	protected abstract void createTransformationBean() throws TransformationBeanCreationException;

	public void prepareAdapter(ViewElement viewElement, ReportSession session) throws TransformationBeanCreationException
	{
		_viewElement = viewElement;
		_reportSession = session;
		// Registration comes before the bean is built, so the manager holds the adapter even if
		// createTransformationBean throws.
		session.getAdapterManager().addAdapter(this);
		createTransformationBean();
	}

	/**
	 * Processes the session's change hints first; where they cannot be processed, the adapter is
	 * rebuilt in full.
	 */
	public void prepareData() throws DataException
	{
		try
		{
			try
			{
				new DefaultHintHandler(this).processHints();
			}
			catch (HintsNotProcessedException e)
			{
				// Rebuilds the bean from scratch, which is the fallback for hints that could not
				// be applied.
				initialize();
			}
		}
		catch (ReportRenderException e)
		{
			// Any ReportRenderException, including a TransformationBeanCreationException from the
			// rebuild, reaches callers as a DataException that keeps the cause and message.
			throw new DataException(e, e.getMessage());
		}
	}

	public void initialize() throws TransformationBeanCreationException
	{
		createTransformationBean();
	}

	/**
	 * Does nothing by default; dynamic adapters, ViewAdapter and GraphAdapterProxy override it.
	 */
	public void refreshStyles() throws TransformationBeanCreationException
	{
	}

	public void write(RenderingContextInterface context) throws ReportRenderException
	{
		try
		{
			_transformationBean.write(context.getWriter());
		}
		catch (IOException e)
		{
			throw new ReportRenderException(e, e.getMessage());
		}
		// Reached only when the bean wrote without an IOException, so a failed write leaves the
		// adapter off the visible list.
		_reportSession.getAdapterManager().addCurrentlyVisibleAdapter(this);
	}

	public ViewElement getViewElement()
	{
		return _viewElement;
	}

	public void setViewElement(ViewElement viewElement)
	{
		_viewElement = viewElement;
	}

	public ReportSession getReportSession()
	{
		return _reportSession;
	}

	public void setReportSession(ReportSession reportSession)
	{
		_reportSession = reportSession;
	}

	public ReportDataModelInterface getReportDataModel()
	{
		return _reportDataModel;
	}

	public void setReportDataModel(ReportDataModelInterface reportDataModel)
	{
		_reportDataModel = reportDataModel;
	}

	public String getAdapterId()
	{
		return _adapterId;
	}

	public void setAdapterId(String adapterId)
	{
		_adapterId = adapterId;
	}

	public BaseTransformation getTransformationBean()
	{
		return _transformationBean;
	}

	/**
	 * Sets the bean and registers it with the session's action provider.
	 */
	public void setTransformationBean(BaseTransformation transformationBean)
	{
		_transformationBean = transformationBean;
		// Each call replaces the bean's entry with a fresh empty list. _reportSession must already
		// be set, which prepareAdapter does.
		_reportSession.getActionProvider().put(transformationBean, new ArrayList());
	}

	public void flushActionProviderActions()
	{
		_reportSession.getActionProvider().put(_transformationBean, new ArrayList());
	}

	public void deregisterTransformationBeanFromActionProvider()
	{
		_reportSession.getActionProvider().remove(_transformationBean);
	}

	public GriddedLayoutDecorator getLayoutDecorator()
	{
		return _layoutDecorator;
	}

	/**
	 * Sets the adapter's cell, which writes this adapter's output.
	 */
	public void setLayoutDecorator(GriddedLayoutDecorator layoutDecorator)
	{
		_layoutDecorator = layoutDecorator;
		// Links both ways: the cell learns its adapter at the same time as the adapter learns its
		// cell.
		layoutDecorator.setAdapter(this);
	}

	public SimplePageLocator[] getFlattendByGroupPageLocators()
	{
		return _flattendByGroupPageLocators;
	}

	public void setFlattendByGroupPageLocators(SimplePageLocator[] flattendByGroupPageLocators)
	{
		_flattendByGroupPageLocators = flattendByGroupPageLocators;
	}
}
