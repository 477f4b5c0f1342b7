// Stand-in for the report model library: plain text within rich text.
package com.ralnoro.report.models.text;

public class StringData implements RichTextElementInterface
{
	private final String _text;

	public StringData(String text)
	{
		_text = text;
	}

	public String getText()
	{
		return _text;
	}
}
