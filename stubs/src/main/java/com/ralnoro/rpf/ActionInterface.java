// Stand-in for the rule framework: what a rule does to its targets when its condition holds.
package com.ralnoro.rpf;

public interface ActionInterface
{
}
