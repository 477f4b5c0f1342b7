// Stand-in for the report model library: an element that is shown, with its own style.
package com.ralnoro.report.models;

public class ViewElement extends ReportElement
{
	private Style _style = new Style();

	private Style _effectiveStyle;

	/**
	 * @return the report at the root of the tree, or null when the element is not in one
	 */
	public Report getSASReport()
	{
		ReportElement element = this;
		while (element != null && !(element instanceof Report))
		{
			element = element.getParent();
		}
		return (Report) element;
	}

	public Style getStyle()
	{
		return _style;
	}

	public void setStyle(Style style)
	{
		_style = style;
	}

	/**
	 * @return the own style's properties over the parent's effective style, kept until cleared
	 */
	public Style getEffectiveStyle()
	{
		if (_effectiveStyle == null)
		{
			Style inherited = getParent() instanceof ViewElement ? ((ViewElement) getParent()).getEffectiveStyle() : null;
			_effectiveStyle = new Style(_style, inherited);
		}
		return _effectiveStyle;
	}

	public void clearEffectiveStyle()
	{
		_effectiveStyle = null;
	}
}
