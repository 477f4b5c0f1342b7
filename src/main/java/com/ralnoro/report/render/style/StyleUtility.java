package com.ralnoro.report.render.style;

import com.ralnoro.report.models.Report;
import com.ralnoro.report.models.ReportElement;
import com.ralnoro.report.models.ViewElement;

import java.util.Iterator;

/**
 * Drops the cached effective styles of report elements, so they are computed afresh.
 */
public class StyleUtility
{
	public static void clearCacheAndSetUsageToUseCachedStyles(Report report)
	{
		clearStyleCacheForReportElementTreeRecursively(report);
	}

	public static void clearStyleCacheForReportElementTreeRecursively(ReportElement element)
	{
		if (element instanceof ViewElement)
			((ViewElement) element).clearEffectiveStyle();
		for (Iterator it = element.getChildren().iterator(); it.hasNext();)
		{
			clearStyleCacheForReportElementTreeRecursively((ReportElement) it.next());
		}
	}
}
