// Stand-in for the servlet transformation bean library: styles a table cell inline.
package com.ralnoro.servlet.tbeans.tableview.rpf.html;

import com.ralnoro.rpf.ActionInterface;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class StyleAction implements ActionInterface
{
	private final Map _attributes = new TreeMap();

	public void setActionAttribute(String name, String value)
	{
		_attributes.put(name, value);
	}

	/**
	 * @return the attributes as CSS declarations, such as background-color: yellow
	 */
	public String getStyle()
	{
		StringBuffer style = new StringBuffer();
		for (Iterator it = _attributes.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry attribute = (Map.Entry) it.next();
			style.append(style.length() > 0 ? "; " : "").append(attribute.getKey()).append(": ").append(attribute.getValue());
		}
		return style.toString();
	}
}
