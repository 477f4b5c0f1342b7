/*
 * Holds five change flags fixed at construction, plus a processed mark that can only go from false
 * to true.
 */
package com.ralnoro.report.render.view.html.hints;

/**
 * The changes to one element, as the editing caller sets them.
 */
public class ReportElementChangeHint
implements ReportElementChangeHintInterface
{
	private final boolean	_layoutChanged;

	private final boolean	_presentationRuleChanged;

	private final boolean	_structureChanged;

	private final boolean	_queryRefreshNeeded;

	private final boolean	_styleChanged;

	/**
	 * Set only through setProcessed, which never resets it, so a hint processed once stays
	 * processed.
	 */
	private boolean	_processed	= false;

	/**
	 * All five parameters are booleans, so callers must keep this argument order; a swapped pair
	 * still compiles.
	 */
	public ReportElementChangeHint(boolean layoutChanged, boolean presentationRuleChanged, boolean structureChanged,
			boolean queryRefreshNeeded, boolean styleChanged)
	{
		_layoutChanged = layoutChanged;
		_presentationRuleChanged = presentationRuleChanged;
		_structureChanged = structureChanged;
		_queryRefreshNeeded = queryRefreshNeeded;
		_styleChanged = styleChanged;
	}

	public boolean hasLayoutChanged()
	{
		return _layoutChanged;
	}

	public boolean hasPresentationRuleChanged()
	{
		return _presentationRuleChanged;
	}

	public boolean hasStructureChanged()
	{
		return _structureChanged;
	}

	public boolean isQueryRefreshNeeded()
	{
		return _queryRefreshNeeded;
	}

	public boolean hasStyleChanged()
	{
		return _styleChanged;
	}

	public boolean isProcessed()
	{
		return _processed;
	}

	public void setProcessed()
	{
		_processed = true;
	}
}
