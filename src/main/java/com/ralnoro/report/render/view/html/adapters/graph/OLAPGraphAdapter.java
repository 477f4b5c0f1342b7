package com.ralnoro.report.render.view.html.adapters.graph;

/**
 * Stand-in for the chart renderer, which is outside this library: the adapter of a graph over
 * multidimensional data writes the graph's name in a Label.
 */
public class OLAPGraphAdapter
extends GraphAdapter
{
}
