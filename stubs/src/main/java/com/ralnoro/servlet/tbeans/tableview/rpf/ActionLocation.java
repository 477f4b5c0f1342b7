// Stand-in for the servlet transformation bean library: where a rule's nested element goes in a cell.
package com.ralnoro.servlet.tbeans.tableview.rpf;

public class ActionLocation
{
	public static final ActionLocation LEFT = new ActionLocation();

	public static final ActionLocation RIGHT = new ActionLocation();

	public static final ActionLocation REPLACEMENT = new ActionLocation();
}
