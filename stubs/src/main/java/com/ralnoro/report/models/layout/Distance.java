// Stand-in for the report model library: a length such as "12 px"; the unit wt is a share of free space.
package com.ralnoro.report.models.layout;

import java.util.Arrays;
import java.util.List;

public class Distance
{
	private static final List UNITS = Arrays.asList(new String[] { "px", "pt", "in", "cm", "mm" });

	private static final double[] PIXELS = { 1, 96 / 72.0, 96, 96 / 2.54, 96 / 25.4 };

	private final double _magnitude;

	private final String _unit;

	public Distance(String text)
	{
		String[] parts = text.trim().split("\\s+");
		_magnitude = Double.parseDouble(parts[0]);
		_unit = parts[1];
	}

	public double getMagnitude()
	{
		return _magnitude;
	}

	public Object getUnit()
	{
		return _unit;
	}

	public double getMagnitude(Object unit)
	{
		if (_unit.equals(unit))
			return _magnitude;
		return _magnitude * PIXELS[UNITS.indexOf(_unit)] / PIXELS[UNITS.indexOf(unit)];
	}

	/**
	 * @return the CSS length, such as 12px
	 */
	public String toString()
	{
		return (_magnitude == (long) _magnitude ? String.valueOf((long) _magnitude) : String.valueOf(_magnitude)) + _unit;
	}
}
