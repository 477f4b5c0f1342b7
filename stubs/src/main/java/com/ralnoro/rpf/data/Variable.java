// Stand-in for the rule framework: a named value that conditions read.
package com.ralnoro.rpf.data;

public class Variable
{
	private final String _name;

	private Object _value;

	public Variable(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

	public Object getValue()
	{
		return _value;
	}

	public void setValue(Object value)
	{
		_value = value;
	}
}
