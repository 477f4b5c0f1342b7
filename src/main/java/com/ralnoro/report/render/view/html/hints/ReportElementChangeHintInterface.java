package com.ralnoro.report.render.view.html.hints;

/**
 * What an edit changed in one element.
 */
public interface ReportElementChangeHintInterface
{
	boolean hasLayoutChanged();

	boolean hasPresentationRuleChanged();

	boolean hasStructureChanged();

	boolean isQueryRefreshNeeded();

	boolean hasStyleChanged();

	/**
	 * Marks this hint as handled for the current edit.
	 */
	void setProcessed();
}
