// Stand-in for the report model library: style properties by name, such as paddingBottom.
package com.ralnoro.report.models;

import java.util.Properties;

public class Style
{
	private final Properties _properties = new Properties();

	private final Style _inherited;

	public Style()
	{
		_inherited = null;
	}

	/**
	 * An effective style: the own style's properties, then those inherited.
	 */
	Style(Style own, Style inherited)
	{
		_properties.putAll(own._properties);
		_inherited = inherited;
	}

	public String getProperty(String name)
	{
		return _properties.getProperty(name);
	}

	public void setProperty(String name, String value)
	{
		_properties.setProperty(name, value);
	}

	public String getEffectiveStylePropertyValue(String name)
	{
		String value = getProperty(name);
		return value == null && _inherited != null ? _inherited.getEffectiveStylePropertyValue(name) : value;
	}

	public Properties toProperties(Properties defaults)
	{
		Properties properties = new Properties(defaults);
		if (_inherited != null)
		{
			properties.putAll(_inherited.toProperties(null));
		}
		properties.putAll(_properties);
		return properties;
	}
}
