package com.ralnoro.report.render.view.html.hints;

import com.ralnoro.report.models.ViewElement;
import com.ralnoro.report.render.view.html.adapters.AbstractTransformationBeanAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The change hints of an edit by element, and the adapters that processed them.
 */
public class ReportHints
implements ReportHintsInterface
{
	/**
	 * Keyed by view element; a second put for the same element replaces its earlier hint.
	 */
	private final Map	_changeHints	= new HashMap();

	private final List	_processedAdapters	= new ArrayList();

	public void putChangeHint(ViewElement viewElement, ReportElementChangeHint changeHint)
	{
		_changeHints.put(viewElement, changeHint);
	}

	/**
	 * @return the element's hint, or null once it is processed
	 */
	public ReportElementChangeHintInterface getChangeHint(ViewElement viewElement)
	{
		// The cast holds because putChangeHint accepts only ReportElementChangeHint values.
		ReportElementChangeHint changeHint = (ReportElementChangeHint) _changeHints.get(viewElement);
		return changeHint == null || changeHint.isProcessed() ? null : changeHint;
	}

	public void processAdapter(AbstractTransformationBeanAdapter adapter)
	{
		_processedAdapters.add(adapter);
	}

	public List getProcessedAdapters()
	{
		// This is the live list, not a copy, so callers see adapters added after the call.
		return _processedAdapters;
	}
}
