// Stand-in for the rule framework: what a rule's action applies to.
package com.ralnoro.rpf;

public interface TargetInterface
{
	String getName();
}
