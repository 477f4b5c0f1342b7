package com.ralnoro.report.render.util;

import com.ralnoro.report.models.text.PromptValue;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Resolves the values that the report holds for its prompts.
 */
public class PromptUtil
{
	/**
	 * @return the value of the prompt that the element names, formatted for the locale; null when
	 *         the prompt has no value
	 */
	public static String getPromptValue(PromptValue promptValue, Locale locale)
	{
		// Null when the report holds no value for the prompt.
		Object value = promptValue.getSASReport().getPromptValue(promptValue.getPromptName());
		return value == null ? null : format(value, locale);
	}

	private static String format(Object value, Locale locale)
	{
		if (value instanceof Date)
			return DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format((Date) value);
		if (value instanceof Number)
			return NumberFormat.getNumberInstance(locale).format(value);
		// Each item is formatted on its own and joined with ", ": ["North", "South"] gives "North,
		// South". An empty list gives "", and nested lists are flattened the same way.
		if (value instanceof List)
		{
			StringBuffer text = new StringBuffer();
			String separator = "";
			for (Iterator it = ((List) value).iterator(); it.hasNext();)
			{
				text.append(separator).append(format(it.next(), locale));
				separator = ", ";
			}
			return text.toString();
		}
		// Any other value is shown through String.valueOf.
		return String.valueOf(value);
	}
}
