package com.ralnoro.report.render.util;

import com.ralnoro.report.models.graph.Graph;

/**
 * Reads the settings of graphs.
 */
public class GraphUtil
{
	public static boolean isShowDataValue(Graph graph)
	{
		// The graph's own setting, read at each call.
		return graph.isShowDataValue();
	}
}
