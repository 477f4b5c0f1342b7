package com.ralnoro.report.render.style;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.ReportElement;
import com.ralnoro.report.models.Style;
import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.models.table.Table;

import java.util.Iterator;

/**
 * Drops the cached effective styles of report elements, so they are computed afresh, and reads the
 * styles of table parts.
 */
public class StyleUtility
{
	/**
	 * Only clears the effective styles of the report's element tree.
	 */
	public static void clearCacheAndSetUsageToUseCachedStyles(Report report)
	{
		clearStyleCacheForReportElementTreeRecursively(report);
	}

	/**
	 * Walks the whole tree depth-first; elements that are not ViewElements are descended into but
	 * have no style to clear.
	 */
	public static void clearStyleCacheForReportElementTreeRecursively(ReportElement element)
	{
		if (element instanceof ViewElement)
			((ViewElement) element).clearEffectiveStyle();
		for (Iterator it = element.getChildren().iterator(); it.hasNext();)
		{
			clearStyleCacheForReportElementTreeRecursively((ReportElement) it.next());
		}
	}

	public static Style getDisplayFilterStyle(Table table)
	{
		return table.getDisplayFilterStyle();
	}

	/**
	 * @return false when the style's display is none
	 */
	public static boolean isVisible(Style style)
	{
		// Visible unless display is exactly "none"; a null display counts as visible.
		return !"none".equals(style.getEffectiveStylePropertyValue("display"));
	}
}
