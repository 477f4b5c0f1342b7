package com.ralnoro.report.render.view.html.style;

import com.ralnoro.report.models.table.Table;
import com.ralnoro.report.render.style.StyleUtility;
import com.ralnoro.servlet.tbeans.html.AppliedFilters;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Registers the style classes of a session, rr1, rr2 and so on, one per distinct content and index.
 */
public class StyleManager
{
	/**
	 * Maps index plus content to a class name, so the same style at two indexes gives two classes.
	 */
	private final Map	_classNames	= new HashMap();

	/**
	 * Insertion order keeps the style sheet in registration order.
	 */
	private final Map	_styleClasses	= new LinkedHashMap();

	public String registerStyleClassContentAutoName(Properties properties, int index)
	{
		String content = toContent(properties);
		// For index 0 and content width: 5px the key is 0{width: 5px.
		String key = index + "{" + content;
		String name = (String) _classNames.get(key);
		if (name == null)
		{
			// Names count from rr1 in registration order; the map only grows, so a name is never
			// given twice.
			name = "rr" + (_styleClasses.size() + 1);
			_classNames.put(key, name);
			_styleClasses.put(name, content);
		}
		return name;
	}

	/**
	 * Gives the applied filters the table's display filter style: inline for embedded HTML e-mail,
	 * else as a class.
	 */
	public void registerAppliedFiltersStyle(Table table, AppliedFilters appliedFilters, boolean embeddedHtmlEmail)
	{
		Properties properties = StyleUtility.getDisplayFilterStyle(table).toProperties(null);
		// The inline branch registers no class, so the style sheet gains nothing for e-mail.
		if (embeddedHtmlEmail)
			appliedFilters.setInlineStyle(toContent(properties));
		else
			appliedFilters.setStyleClass(registerStyleClassContentAutoName(properties, 0));
	}

	/**
	 * @return the registered classes as a style sheet, such as .rr1 { padding-bottom: 4px; width: 100% }
	 */
	public String getStyleSheet()
	{
		StringBuffer styleSheet = new StringBuffer();
		for (Iterator it = _styleClasses.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry styleClass = (Map.Entry) it.next();
			styleSheet.append('.').append(styleClass.getKey()).append(" { ").append(styleClass.getValue()).append(" }\n");
		}
		return styleSheet.toString();
	}

	/**
	 * @return the supported properties as CSS declarations, such as padding-bottom: 4px; width: 100%
	 */
	private static String toContent(Properties properties)
	{
		StringBuffer content = new StringBuffer();
		// Sorted by name, so the same properties set in any order give the same content and share
		// a class.
		for (Iterator it = new TreeSet(properties.keySet()).iterator(); it.hasNext();)
		{
			String name = (String) it.next();
			if (StyleFactory.isSupported(name))
			{
				// Unsupported names are skipped; if none remain, the content is empty.
				content.append(content.length() > 0 ? "; " : "").append(StyleFactory.getStyleValue(name)).append(": ")
						.append(properties.getProperty(name));
			}
		}
		return content.toString();
	}
}
