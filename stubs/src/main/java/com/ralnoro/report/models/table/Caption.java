// Stand-in for the report model library: a caption or label of a table.
package com.ralnoro.report.models.table;

import com.ralnoro.report.models.text.Text;

public class Caption extends Text
{
	private String _position = "top";

	/**
	 * @return top or bottom
	 */
	public String getPosition()
	{
		return _position;
	}

	public void setPosition(String position)
	{
		_position = position;
	}
}
