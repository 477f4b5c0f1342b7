// Stand-in for the rule framework: a condition that cannot be evaluated.
package com.ralnoro.rpf.expr;

public class EvaluateException extends Exception
{
	private static final long serialVersionUID = 1L;

	public EvaluateException(String message)
	{
		super(message);
	}
}
