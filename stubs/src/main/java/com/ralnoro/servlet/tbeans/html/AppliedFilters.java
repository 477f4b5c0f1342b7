// Stand-in for the servlet transformation bean library: writes the filters applied to a table's data.
package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.swing.models.DataItemRoleProvider;
import com.ralnoro.swing.models.WRSAppliedFiltersTransform;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

public class AppliedFilters extends BaseTransformation
{
	private static final long serialVersionUID = 1L;

	/** Ancestor, parent and title settings have nothing to act on in this stand-in. */
	public static boolean IGNORE_ANCESTOR_STEP_FILTERS = false;

	private transient DataItemRoleProvider _dataItemRoleProvider;

	private transient WRSAppliedFiltersTransform _relationalFilterTextTransform = new WRSAppliedFiltersTransform();

	private boolean _visible;

	private boolean _noFilterTextDisplayed;

	private String _inlineStyle;

	public void setDataItemRoleProvider(DataItemRoleProvider dataItemRoleProvider)
	{
		_dataItemRoleProvider = dataItemRoleProvider;
	}

	public void setVisible(boolean visible)
	{
		_visible = visible;
	}

	public void setParentFiltersDisplayed(boolean parentFiltersDisplayed)
	{
	}

	public void setNoFilterTextDisplayed(boolean noFilterTextDisplayed)
	{
		_noFilterTextDisplayed = noFilterTextDisplayed;
	}

	public void setRelationalFilterTextTransform(WRSAppliedFiltersTransform relationalFilterTextTransform)
	{
		_relationalFilterTextTransform = relationalFilterTextTransform;
	}

	public void setTitleDisplayed(int titleDisplayed)
	{
	}

	public void setUseUnfilteredMetadata(boolean useUnfilteredMetadata)
	{
	}

	public void setInlineStyle(String inlineStyle)
	{
		_inlineStyle = inlineStyle;
	}

	public void write(Writer out) throws IOException
	{
		StringBuffer text = new StringBuffer();
		for (Iterator it = _dataItemRoleProvider.getFilters().iterator(); _visible && it.hasNext();)
		{
			text.append(text.length() > 0 ? "; " : "").append(_relationalFilterTextTransform.transform((String) it.next()));
		}
		if (_visible && text.length() == 0 && _noFilterTextDisplayed)
			text.append("No filters applied");
		if (text.length() > 0)
			out.write("<div " + (_inlineStyle != null ? "style=\"" + _inlineStyle : "class=\"" + getStyleClass()) + "\">" + escape(text.toString()) + "</div>\n");
	}
}
