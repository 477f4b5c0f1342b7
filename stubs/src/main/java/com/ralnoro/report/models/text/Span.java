// Stand-in for the report model library: a run of rich text.
package com.ralnoro.report.models.text;

import java.util.ArrayList;
import java.util.List;

public class Span implements RichTextElementInterface
{
	private final List _richTextElements = new ArrayList();

	public List getRichTextElements()
	{
		return _richTextElements;
	}
}
