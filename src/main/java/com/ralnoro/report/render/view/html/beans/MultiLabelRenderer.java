/*
 * Writes each stored label as one table row whose cell spans all columns. The cell's class is the
 * style class prefix followed by "Label", and the label text is escaped.
 */
package com.ralnoro.report.render.view.html.beans;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.tableview.TableCellRenderer;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Writes each label text as a full-width row of a table view, classed from its style class prefix.
 */
public class MultiLabelRenderer
implements TableCellRenderer
{
	private final List	_labels;

	private String	_styleClassPrefix	= null;

	public MultiLabelRenderer(List labels)
	{
		// The list is kept as given, so later changes to it show in the output.
		_labels = labels;
	}

	public void setStyleClassPrefix(String styleClassPrefix)
	{
		_styleClassPrefix = styleClassPrefix;
	}

	public void write(Writer out, int columnCount) throws IOException
	{
		for (Iterator it = _labels.iterator(); it.hasNext();)
		{
			// For prefix "tbl" and columnCount 3, each row starts with <tr><td colspan="3"
			// class="tblLabel">. A null prefix gives class "nullLabel", a null item gives the text
			// "null", and an empty list writes nothing.
			out.write("<tr><td colspan=\"" + columnCount + "\" class=\"" + _styleClassPrefix + "Label\">"
					+ BaseTransformation.escape(String.valueOf(it.next())) + "</td></tr>\n");
		}
	}
}
