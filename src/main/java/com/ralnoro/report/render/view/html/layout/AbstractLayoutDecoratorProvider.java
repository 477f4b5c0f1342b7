/*
 * Base for layout providers that pair the adapters of a view's elements with the layout element
 * that places them. Subclasses put the adapters in writing order through sortElementsInSequence
 * and register each one's styles by index through applyStyles. The report session must be set
 * before getStyleManager or isEmbeddedHtmlEmail is called, since both read it. writeStart writes
 * nothing here.
 */
package com.ralnoro.report.render.view.html.layout;

import com.ralnoro.report.models.layout.LayoutElement;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.adapters.VisualComponentInterface;
import com.ralnoro.report.render.view.html.HtmlViewConfiguration;
import com.ralnoro.report.render.view.html.ReportSession;
import com.ralnoro.report.render.view.html.style.StyleManager;

import java.io.Writer;
import java.util.List;

/**
 * Lays the adapters of a view's elements out as its layout element says: sorted into the sequence
 * they are written in, each in its layout cell.
 */
public abstract class AbstractLayoutDecoratorProvider
implements VisualComponentInterface
{
	protected List	_elements;

	protected final LayoutElement	_layoutElement;

	/**
	 * Starts null and this class never assigns it; only subclasses can fill it.
	 */
	protected List	_elementsInSequence	= null;

	private String	_styleClass	= null;

	/**
	 * Null until setReportSession is called; getStyleManager and isEmbeddedHtmlEmail call methods
	 * on it.
	 */
	private ReportSession	_reportSession	= null;

	public AbstractLayoutDecoratorProvider(List elements, LayoutElement layoutElement)
	{
		_elements = elements;
		_layoutElement = layoutElement;
	}

	public abstract void sortElementsInSequence();

	public abstract void applyStyles(int currentIndex);

	public void writeStart(Writer out) throws ReportRenderException
	{
	}

	public String getStyleClass()
	{
		return _styleClass;
	}

	public void setStyleClass(String styleClass)
	{
		_styleClass = styleClass;
	}

	public void setReportSession(ReportSession reportSession)
	{
		_reportSession = reportSession;
	}

	public StyleManager getStyleManager()
	{
		return _reportSession.getStyleManager();
	}

	public boolean isEmbeddedHtmlEmail()
	{
		// Casts the session's view configuration, so it must be an HtmlViewConfiguration or a
		// ClassCastException follows.
		return ((HtmlViewConfiguration) _reportSession.getViewConfiguration()).isEmbeddedHtmlEmail();
	}
}
