/*
 * Renders a report layout as the HTML output of a servlet transformation bean. write builds a
 * fresh HtmlRenderingContext from the current request and the given writer, then hands it to the
 * stored layout provider. Render failures reach the caller as IOException.
 */
package com.ralnoro.report.render.view.html.beans;

import com.ralnoro.report.render.RendererLogger;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.html.HtmlRenderingContext;
import com.ralnoro.report.render.view.html.layout.AbstractLayoutDecoratorProvider;
import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.IOException;
import java.io.Writer;

public class VisualElementContainer
extends BaseTransformation
{
	private static final long serialVersionUID = -5229835694979848747L;



	/**
	 * Stays null until setLayoutManager is called, and write dereferences it without a check, so
	 * it must be set first.
	 */
	protected AbstractLayoutDecoratorProvider	_layoutManager	= null;


	public void setLayoutManager(AbstractLayoutDecoratorProvider layoutManager)
	{
		RendererLogger.info("Accessing setLayoutManager(com.ralnoro.apps.reportviewer.AbstractLayoutDecoratorProvider layoutManager)", getClass());
		
		this._layoutManager = layoutManager;
	}


	public AbstractLayoutDecoratorProvider getLayoutManager()
	{
		RendererLogger.info("Accessing getLayoutManager()", getClass());
		
		return this._layoutManager;
	}


	@Override
	public void write(Writer out) throws IOException
	{
		RendererLogger.info("Entering write(java.io.Writer out)", getClass());
		
		// A new context is built on every call, so no request or writer carries over from an
		// earlier write.
		HtmlRenderingContext context = new HtmlRenderingContext();

		context.setHttpServletRequest(getRequest());
		
		context.setWriter(out);

		try
		{
			this._layoutManager.write(context);
		}
		catch (ReportRenderException e)
		{
			// ReportRenderException cannot pass through write's IOException signature, so it is
			// wrapped, and initCause keeps the original failure in the stack trace.
			String msg = RB.getStringResource("VisualElementContainer.write.exception.txt");

			IOException ioException = new IOException(msg);

			ioException.initCause(e);

			throw ioException;
		}
		
		RendererLogger.info("Exiting write(java.io.Writer out)", getClass());
	}

}
