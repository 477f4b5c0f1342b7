// Stand-in for the report model library: an element placed by its layout constraint.
package com.ralnoro.report.models;

public class VisualElement extends ViewElement
{
	private Object _constraint;

	public Object getConstraint()
	{
		return _constraint;
	}

	public void setConstraint(Object constraint)
	{
		_constraint = constraint;
	}
}
