// Stand-in for the report model library: a condition that highlights a data item with an inline style.
package com.ralnoro.report.models.conditions;

import com.ralnoro.report.models.Style;

public class If
{
	private final String _condition;

	private final String _dataItem;

	private final String _nestedElementAlign;

	private final String _nestedElementPosition;

	private final Style _inlineStyle = new Style();

	/**
	 * @param condition
	 *            such as Sales &gt; 100
	 * @param nestedElementAlign
	 *            yes when the nested element is placed by its position: left, right or replace
	 */
	public If(String condition, String dataItem, String nestedElementAlign, String nestedElementPosition)
	{
		_condition = condition;
		_dataItem = dataItem;
		_nestedElementAlign = nestedElementAlign;
		_nestedElementPosition = nestedElementPosition;
	}

	public String getCondition()
	{
		return _condition;
	}

	public String getDataItem()
	{
		return _dataItem;
	}

	public String getNestedElementAlign()
	{
		return _nestedElementAlign;
	}

	public String getNestedElementPosition()
	{
		return _nestedElementPosition;
	}

	public Style getInlineStyle()
	{
		return _inlineStyle;
	}
}
