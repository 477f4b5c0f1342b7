// Stand-in for the swing models library: turns a relational filter, such as Sales > 100, into the text shown.
package com.ralnoro.swing.models;

import java.util.Arrays;
import java.util.List;

public class WRSAppliedFiltersTransform
{
	private static final List OPERATORS = Arrays.asList(new String[] { "=", "!=", "<", "<=", ">", ">=" });

	private static final String[] WORDS = { "is", "is not", "is less than", "is at most", "is greater than", "is at least" };

	public String transform(String filter)
	{
		String[] parts = filter.trim().split("\\s+", 3);
		return parts[0] + " " + WORDS[OPERATORS.indexOf(parts[1])] + " " + parts[2].replace("'", "");
	}
}
