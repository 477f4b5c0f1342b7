package com.ralnoro.report.render.view.html.adapters.table;

import javax.swing.table.TableModel;

/**
 * The adapter of a multidimensional table whose data the report embeds: fetched once, then kept.
 */
public class MDEmbeddedTableAdapter
extends MDTableAdapter
{
	TableModel	_embeddedMDDataSet	= null;

	protected TableModel getData()
	{
		// The data is fetched on first use and then reused. A null result is fetched again next
		// time.
		if (_embeddedMDDataSet == null)
			_embeddedMDDataSet = super.getData();
		return _embeddedMDDataSet;
	}
}
