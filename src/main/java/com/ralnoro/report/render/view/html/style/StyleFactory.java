/*
 * Lists the model's style property names that have CSS equivalents and turns a camel-case name
 * into its hyphenated CSS form.
 */
package com.ralnoro.report.render.view.html.style;

import java.util.Arrays;
import java.util.List;

/**
 * Maps the report model's style property names, such as paddingBottom, to CSS names.
 */
public class StyleFactory
{
	private static final List	SUPPORTED	= Arrays.asList(new String[]
	{ "backgroundColor", "borderColor", "borderStyle", "borderWidth", "color", "fontFamily", "fontSize", "fontStyle",
			"fontWeight", "height", "paddingBottom", "paddingLeft", "paddingRight", "paddingTop", "textAlign",
			"textDecoration", "verticalAlign", "width" });

	public static boolean isSupported(String name)
	{
		return SUPPORTED.contains(name);
	}

	public static String getStyleValue(String name)
	{
		// Puts a hyphen before each capital, then lowercases the whole name, so paddingBottom
		// becomes padding-bottom.
		return name.replaceAll("([A-Z])", "-$1").toLowerCase();
	}
}
