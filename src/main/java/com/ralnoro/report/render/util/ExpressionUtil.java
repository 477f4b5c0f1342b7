package com.ralnoro.report.render.util;

import com.ralnoro.report.models.text.Expression;
import com.ralnoro.report.render.data.provider.RelationalDataProvider;
import com.ralnoro.report.render.models.ReportDataModel;
import com.ralnoro.report.render.models.ReportDataModelInterface;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Evaluates expressions over the report's data.
 */
public class ExpressionUtil
{
	/**
	 * @return the expression's function (SUM, AVG, MIN, MAX or COUNT) over its data item, formatted
	 *         for the locale; null when there are no rows
	 * @throws IllegalArgumentException
	 *                 for an unknown data source, data item or function
	 */
	public static String getValue(Expression expression, ReportDataModelInterface reportDataModel, Locale locale)
	{
		// Only a ReportDataModel is accepted; any other implementation throws ClassCastException.
		RelationalDataProvider provider = ((ReportDataModel) reportDataModel).getDataProvider(expression.getDataSource());
		if (provider == null)
			throw new IllegalArgumentException(expression.getDataSource());
		// findColumn gives -1 for an unknown data item.
		int column = provider.findColumn(expression.getDataItem());
		if (column < 0)
			throw new IllegalArgumentException(expression.getDataItem());
		int rows = provider.getRowCount();
		// Returned before the function is checked, so an unknown function over no rows gives null,
		// not an exception.
		if (rows == 0)
			return null;
		double sum = 0;
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (int row = 0; row < rows; row++)
		{
			// Every value must be a Number; a null value throws NullPointerException. For Sales
			// 120.5, 80 and 240: SUM 440.5, AVG 146.833..., MIN 80, MAX 240, COUNT 3.
			double value = ((Number) provider.getValueAt(row, column)).doubleValue();
			sum += value;
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		String function = expression.getFunction();
		double result;
		if ("SUM".equals(function))
			result = sum;
		else if ("AVG".equals(function))
			result = sum / rows;
		else if ("MIN".equals(function))
			result = min;
		else if ("MAX".equals(function))
			result = max;
		else if ("COUNT".equals(function))
			result = rows;
		else
			throw new IllegalArgumentException(function);
		// The number format shows at most three fraction digits by default, so AVG above shows as
		// 146.833 in English.
		return NumberFormat.getNumberInstance(locale).format(result);
	}
}
