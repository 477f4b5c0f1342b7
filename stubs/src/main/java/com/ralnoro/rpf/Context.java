// Stand-in for the rule framework: rules and the variables, one per name, that they read.
package com.ralnoro.rpf;

import com.ralnoro.rpf.data.Variable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Context
{
	private final List _rules = new ArrayList();

	private final Map _variables = new HashMap();

	public void addRule(Rule rule)
	{
		_rules.add(rule);
	}

	public List getRules()
	{
		return _rules;
	}

	public Variable getVariable(String name)
	{
		if (!_variables.containsKey(name))
			_variables.put(name, new Variable(name));
		return (Variable) _variables.get(name);
	}
}
