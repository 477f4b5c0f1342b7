// Stand-in for the report model library: a part of rich text.
package com.ralnoro.report.models.text;

public interface RichTextElementInterface
{
}
