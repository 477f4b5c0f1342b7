// Stand-in for the report model library: a text element showing a property of the report.
package com.ralnoro.report.models.text;

import com.ralnoro.report.models.VisualElement;

public class ReportValue extends VisualElement
{
	private String _reference;

	/**
	 * @return name, description, author, dateCreated or dateModified
	 */
	public String getReference()
	{
		return _reference;
	}

	public void setReference(String reference)
	{
		_reference = reference;
	}
}
