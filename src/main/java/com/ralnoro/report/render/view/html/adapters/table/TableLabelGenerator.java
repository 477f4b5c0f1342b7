/*
 * Picks the texts of a table's labels whose position is "top" or "bottom", in list order. Each
 * label contributes its first text element.
 */
package com.ralnoro.report.render.view.html.adapters.table;

import com.ralnoro.report.models.table.Caption;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.RenderingContextInterface;
import com.ralnoro.report.render.view.html.ReportSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gives the texts of a table's labels at the top or at the bottom.
 */
public class TableLabelGenerator
{
	public static List generatePositionTopTableLabels(RenderingContextInterface context, List labels, ReportSession session)
	throws ReportRenderException
	{
		return generate(labels, "top");
	}

	public static List generatePositionBottomTableLabels(RenderingContextInterface context, List labels, ReportSession session)
	throws ReportRenderException
	{
		return generate(labels, "bottom");
	}

	private static List generate(List labels, String position)
	{
		List texts = new ArrayList();
		for (Iterator it = labels.iterator(); it.hasNext();)
		{
			// Each list element must be a Caption, or the cast throws ClassCastException.
			Caption label = (Caption) it.next();
			// An exact, case-sensitive match, so a label with a null or other position appears in
			// neither list. For positions [top, bottom, top], the top list gets the first and
			// third texts.
			if (position.equals(label.getPosition()))
				texts.add(AbstractTableAdapter.extractFirstTextElement(label));
		}
		return texts;
	}
}
