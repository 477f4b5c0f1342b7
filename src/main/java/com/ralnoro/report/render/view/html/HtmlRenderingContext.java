/*
 * Carries the settings of one HTML rendering: the writer that views and components write to,
 * whether they output the content or the style sheet, and the servlet request, if there is one.
 */
package com.ralnoro.report.render.view.html;

import com.ralnoro.report.render.view.RenderingContextInterface;

import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

/**
 * The writer, output type (0 for the content, 1 for the style sheet) and request of one HTML
 * rendering.
 */
public class HtmlRenderingContext implements RenderingContextInterface
{
	private Writer _writer = null;

	/**
	 * 0 selects the content and 1 selects the style sheet; the default is 0.
	 */
	private int _outputType = 0;

	/**
	 * Stays null unless a caller sets it, as when rendering outside a servlet.
	 */
	private HttpServletRequest _httpServletRequest = null;

	public Writer getWriter()
	{
		return _writer;
	}

	public void setWriter(Writer writer)
	{
		_writer = writer;
	}

	public int getOutputType()
	{
		return _outputType;
	}

	public void setOutputType(int outputType)
	{
		_outputType = outputType;
	}

	public HttpServletRequest getHttpServletRequest()
	{
		return _httpServletRequest;
	}

	public void setHttpServletRequest(HttpServletRequest httpServletRequest)
	{
		_httpServletRequest = httpServletRequest;
	}
}
