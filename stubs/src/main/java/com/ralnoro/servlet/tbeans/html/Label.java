// Stand-in for the servlet transformation bean library: a text written as a styled span.
package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.io.IOException;
import java.io.Writer;

public class Label extends BaseTransformation
{
	private static final long serialVersionUID = 1L;

	private String _text;

	public void setText(String text)
	{
		_text = text;
	}

	public void write(Writer out) throws IOException
	{
		if (_text != null)
		{
			out.write("<span class=\"" + getStyleClass() + "\">" + escape(_text) + "</span>");
		}
	}
}
