package com.ralnoro.report.render.data;

import com.ralnoro.report.models.DataViewElement;
import com.ralnoro.swing.models.DataItemRoleProvider;

/**
 * Creates the role provider of an element's data items and filters.
 */
public interface DataItemRoleProviderFactory
{
	/**
	 * Called for each element whose data items need roles.
	 */
	DataItemRoleProvider newDataItemRoleProvider(DataViewElement dataViewElement);
}
