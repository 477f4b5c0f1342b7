// Stand-in for the rule framework: reads conditions of the form <name> <op> <number or 'text'>.
package com.ralnoro.rpf;

import com.ralnoro.rpf.data.Variable;
import com.ralnoro.rpf.expr.EvaluateException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RuleEngine
{
	private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(=|!=|<=|>=|<|>)\\s*(-?[0-9.]+|'[^']*')\\s*");

	public static Set extractVariables(Context context) throws EvaluateException
	{
		Set variables = new HashSet();
		for (Iterator it = context.getRules().iterator(); it.hasNext();)
		{
			variables.add(context.getVariable(parse((Rule) it.next()).group(1)));
		}
		return variables;
	}

	public static boolean evaluate(Context context, Rule rule) throws EvaluateException
	{
		Matcher condition = parse(rule);
		Object value = context.getVariable(condition.group(1)).getValue();
		String literal = condition.group(3);
		int comparison;
		if (literal.startsWith("'"))
			comparison = String.valueOf(value).compareTo(literal.substring(1, literal.length() - 1));
		else if (value instanceof Number)
			comparison = Double.compare(((Number) value).doubleValue(), Double.parseDouble(literal));
		else
			throw new EvaluateException(rule.getCondition());
		String operator = condition.group(2);
		return operator.equals("=") ? comparison == 0 : operator.equals("!=") ? comparison != 0
				: operator.equals("<") ? comparison < 0 : operator.equals("<=") ? comparison <= 0
						: operator.equals(">") ? comparison > 0 : comparison >= 0;
	}

	private static Matcher parse(Rule rule) throws EvaluateException
	{
		Matcher condition = CONDITION.matcher(rule.getCondition());
		if (!condition.matches())
			throw new EvaluateException(rule.getCondition());
		return condition;
	}
}
