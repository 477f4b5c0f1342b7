package com.ralnoro.report.render.view.html.adapters.table;

import java.util.ResourceBundle;

/**
 * The messages of this package, from Resources.properties beside it.
 */
class RB
{
	static String getStringResource(String key)
	{
		// The bundle is looked up on every call. A missing key throws MissingResourceException.
		return ResourceBundle.getBundle(RB.class.getPackage().getName() + ".Resources").getString(key);
	}
}
