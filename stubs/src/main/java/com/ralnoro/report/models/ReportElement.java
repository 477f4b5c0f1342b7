// Stand-in for the report model library: an element of the report tree.
package com.ralnoro.report.models;

import java.util.ArrayList;
import java.util.List;

public class ReportElement
{
	private String _name;

	private ReportElement _parent;

	private final List _children = new ArrayList();

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public ReportElement getParent()
	{
		return _parent;
	}

	public List getChildren()
	{
		return _children;
	}

	public void add(ReportElement child)
	{
		child._parent = this;
		_children.add(child);
	}
}
