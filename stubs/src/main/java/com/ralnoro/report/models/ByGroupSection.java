// Stand-in for the report model library: a section repeated for each by-group value.
package com.ralnoro.report.models;

public class ByGroupSection extends ViewElement
{
	private String _break;

	/**
	 * @return yes or no: whether each by-group value starts a new page
	 */
	public String getBreak()
	{
		return _break;
	}

	public void setBreak(String breakType)
	{
		_break = breakType;
	}
}
