package com.ralnoro.report.render.view.html.hints;

import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;

/**
 * The change hints of the elements that an edit touched.
 */
public interface ReportHintsInterface
{
	/**
	 * Records an adapter as processed for the current edit.
	 */
	void processAdapter(AbstractTransformationBeanAdapter adapter);

	/**
	 * ReportHints returns null both when the element has no hint and when its hint is already
	 * processed.
	 */
	ReportElementChangeHintInterface getChangeHint(ViewElement viewElement);
}
