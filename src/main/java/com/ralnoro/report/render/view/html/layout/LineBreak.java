package com.ralnoro.report.render.view.html.layout;

/**
 * Marks the end of a row in the sorted elements of a layout.
 */
public class LineBreak
{
}
