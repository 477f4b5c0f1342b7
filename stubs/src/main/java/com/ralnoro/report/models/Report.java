// Stand-in for the report model library: the root of a report, with its properties and prompt values.
package com.ralnoro.report.models;

import java.util.HashMap;
import java.util.Map;

public class Report extends ReportElement
{
	private final Map _properties = new HashMap();

	private final Map _promptValues = new HashMap();

	/**
	 * @param name description, author, dateCreated or dateModified
	 */
	public Object getProperty(String name)
	{
		return _properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		_properties.put(name, value);
	}

	public Object getPromptValue(String promptName)
	{
		return _promptValues.get(promptName);
	}

	public void setPromptValue(String promptName, Object value)
	{
		_promptValues.put(promptName, value);
	}
}
