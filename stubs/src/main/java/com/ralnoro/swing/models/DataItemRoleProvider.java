// Stand-in for the swing models library: the data items and filters of an element's data.
package com.ralnoro.swing.models;

import java.util.List;

public class DataItemRoleProvider
{
	private final List _filters;

	public DataItemRoleProvider(List filters)
	{
		_filters = filters;
	}

	public List getFilters()
	{
		return _filters;
	}
}
