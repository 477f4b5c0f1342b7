package com.ralnoro.report.render.data.provider;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a data source, as named columns; the data of tables and expressions.
 */
public class RelationalDataProvider extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	private final String[] _columnNames;

	private final Object[][] _rows;

	/**
	 * The arrays are kept, not copied, so later changes to them show through. Each row needs a
	 * value for every column name.
	 */
	public RelationalDataProvider(String[] columnNames, Object[][] rows)
	{
		_columnNames = columnNames;
		_rows = rows;
	}

	public int getRowCount()
	{
		return _rows.length;
	}

	public int getColumnCount()
	{
		return _columnNames.length;
	}

	public String getColumnName(int column)
	{
		return _columnNames[column];
	}

	public Object getValueAt(int row, int column)
	{
		// Rows are row-major: rows[row][column]. AbstractTableModel's findColumn gives -1 for an
		// unknown column name.
		return _rows[row][column];
	}
}
