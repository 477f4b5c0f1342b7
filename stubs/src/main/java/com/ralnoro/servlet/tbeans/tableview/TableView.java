// Stand-in for the servlet transformation bean library: writes the first page of a table model,
// with title, header, data and footer rows, styling the cells that the rules whose condition holds target.
package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.rpf.Rule;
import com.ralnoro.rpf.RuleEngine;
import com.ralnoro.rpf.TargetInterface;
import com.ralnoro.rpf.data.Variable;
import com.ralnoro.rpf.expr.EvaluateException;
import com.ralnoro.servlet.tbeans.tableview.rpf.html.StyleAction;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TableView extends AbstractBaseTableView
{
	private static final long serialVersionUID = 1L;

	public void write(Writer out) throws IOException
	{
		int columns = Math.min(_columnPageSize, _model.getColumnCount());
		int rows = Math.min(_rowPageSize, _model.getRowCount());
		out.write("<table class=\"" + getStyleClass() + "\" cellspacing=\"" + _cellSpacing + "\">\n");
		if (_titleRenderer != null)
			_titleRenderer.write(out, columns);
		Map columnIndex = new HashMap();
		out.write("<tr>");
		for (int column = 0; column < _model.getColumnCount(); column++)
		{
			columnIndex.put(_model.getColumnName(column), Integer.valueOf(column));
			if (column < columns)
				out.write("<th>" + escape(_model.getColumnName(column)) + "</th>");
		}
		out.write("</tr>\n");
		for (int row = 0; row < rows; row++)
		{
			Map styles = cellStyles(row, columnIndex);
			out.write("<tr>");
			for (int column = 0; column < columns; column++)
			{
				String style = (String) styles.get(_model.getColumnName(column));
				out.write((style == null ? "<td>" : "<td style=\"" + style + "\">") + escape(String.valueOf(_model.getValueAt(row, column))) + "</td>");
			}
			out.write("</tr>\n");
		}
		if (_footerRenderer != null)
			_footerRenderer.write(out, columns);
		out.write("</table>\n");
	}

	/**
	 * @return the inline style of each column name that a rule holding on this row targets
	 */
	private Map cellStyles(int row, Map columnIndex) throws IOException
	{
		for (Iterator it = _variables.values().iterator(); it.hasNext();)
		{
			Variable variable = (Variable) it.next();
			Integer column = (Integer) columnIndex.get(variable.getName());
			variable.setValue(column == null ? null : _model.getValueAt(row, column.intValue()));
		}
		Map styles = new HashMap();
		try
		{
			for (Iterator it = _rules.getRules().iterator(); it.hasNext();)
			{
				Rule rule = (Rule) it.next();
				for (int i = 0; RuleEngine.evaluate(_rules, rule) && i < rule.getTargets().size(); i++)
				{
					styles.put(((TargetInterface) rule.getTargets().get(i)).getName(), ((StyleAction) rule.getActions().get(i)).getStyle());
				}
			}
		}
		catch (EvaluateException e)
		{
			throw new IOException(e);
		}
		return styles;
	}
}
