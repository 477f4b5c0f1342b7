// Stand-in for the rule framework: a condition, and the actions on targets taken when it holds.
package com.ralnoro.rpf;

import java.util.ArrayList;
import java.util.List;

public class Rule
{
	private final String _condition;

	private final List _targets = new ArrayList();

	private final List _actions = new ArrayList();

	public Rule(String condition)
	{
		_condition = condition;
	}

	public String getCondition()
	{
		return _condition;
	}

	public void add(TargetInterface target, ActionInterface action)
	{
		_targets.add(target);
		_actions.add(action);
	}

	public List getTargets()
	{
		return _targets;
	}

	public List getActions()
	{
		return _actions;
	}
}
