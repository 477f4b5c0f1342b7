package com.ralnoro.report.render.util;

import com.ralnoro.report.models.graph.Graph;

/**
 * Reads the conditions of report elements.
 */
public class ConditionUtils
{
	public static boolean hasConditions(Graph graph)
	{
		// Graphs with an empty condition list have no conditions.
		return !graph.getConditions().isEmpty();
	}
}
