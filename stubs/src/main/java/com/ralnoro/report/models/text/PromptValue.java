// Stand-in for the report model library: a text element showing the value of a prompt.
package com.ralnoro.report.models.text;

import com.ralnoro.report.models.VisualElement;

public class PromptValue extends VisualElement
{
	private String _promptName;

	public String getPromptName()
	{
		return _promptName;
	}

	public void setPromptName(String promptName)
	{
		_promptName = promptName;
	}
}
