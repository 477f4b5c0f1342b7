// Stand-in for the report model library: a view, whose elements its layout places.
package com.ralnoro.report.models;

import com.ralnoro.report.models.layout.LayoutElement;

public class View extends ViewElement
{
	private LayoutElement _layout;

	public LayoutElement getLayout()
	{
		return _layout;
	}

	public void setLayout(LayoutElement layout)
	{
		_layout = layout;
		add(layout);
	}
}
