// Stand-in for the servlet transformation bean library: a bean that writes itself as HTML.
package com.ralnoro.servlet.tbeans;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

public abstract class BaseTransformation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private transient HttpServletRequest _request;

	private String _styleClass;

	public HttpServletRequest getRequest()
	{
		return _request;
	}

	public void setRequest(HttpServletRequest request)
	{
		_request = request;
	}

	public String getStyleClass()
	{
		return _styleClass;
	}

	public void setStyleClass(String styleClass)
	{
		_styleClass = styleClass;
	}

	public abstract void write(Writer out) throws IOException;

	public static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
