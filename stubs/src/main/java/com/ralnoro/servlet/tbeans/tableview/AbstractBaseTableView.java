// Stand-in for the servlet transformation bean library: a table view's settings.
package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.rpf.Context;
import com.ralnoro.servlet.tbeans.BaseTransformation;

import java.util.Map;

import javax.swing.table.TableModel;

public abstract class AbstractBaseTableView extends BaseTransformation
{
	private static final long serialVersionUID = 1L;

	protected transient TableModel _model;

	protected int _rowPageSize = Integer.MAX_VALUE;

	protected int _columnPageSize = Integer.MAX_VALUE;

	protected int _cellSpacing;

	protected TableCellRenderer _titleRenderer;

	protected TableCellRenderer _footerRenderer;

	protected transient Context _rules = new Context();

	protected transient Map _variables;

	public void setModel(TableModel model)
	{
		_model = model;
	}

	public void setRowPageSize(int rowPageSize)
	{
		_rowPageSize = rowPageSize;
	}

	public void setColumnPageSize(int columnPageSize)
	{
		_columnPageSize = columnPageSize;
	}

	public void setCellSpacing(int cellSpacing)
	{
		_cellSpacing = cellSpacing;
	}

	public String getStyleClassPrefix()
	{
		return getStyleClass();
	}

	public void setTitleRenderer(TableCellRenderer titleRenderer)
	{
		_titleRenderer = titleRenderer;
	}

	public void setFooterRenderer(TableCellRenderer footerRenderer)
	{
		_footerRenderer = footerRenderer;
	}

	/**
	 * @param variables
	 *            the rules' variables by name, bound on each row to the column of that name
	 */
	public void setRules(Context rules, Map variables)
	{
		_rules = rules;
		_variables = variables;
	}
}
