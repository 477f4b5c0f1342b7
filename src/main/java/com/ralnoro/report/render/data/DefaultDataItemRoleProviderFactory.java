package com.ralnoro.report.render.data;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.swing.models.DataItemRoleProvider;

/**
 * Gives each element a role provider over its own filters.
 */
public class DefaultDataItemRoleProviderFactory
implements DataItemRoleProviderFactory
{
	/**
	 * Returns a new provider on each call, built from the element's filters.
	 */
	public DataItemRoleProvider newDataItemRoleProvider(DataViewElement dataViewElement)
	{
		return new DataItemRoleProvider(dataViewElement.getFilters());
	}
}
