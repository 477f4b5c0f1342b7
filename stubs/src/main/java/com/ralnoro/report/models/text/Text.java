// Stand-in for the report model library: a text element holding rich text.
package com.ralnoro.report.models.text;

import com.ralnoro.report.models.ViewElement;

import java.util.ArrayList;
import java.util.List;

public class Text extends ViewElement
{
	private final List _richTextElements = new ArrayList();

	public List getRichTextElements()
	{
		return _richTextElements;
	}
}
