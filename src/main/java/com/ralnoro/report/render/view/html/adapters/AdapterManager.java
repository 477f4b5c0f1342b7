/*
 * Keeps a session's adapters keyed by adapter id, and an ordered list without duplicates of the
 * adapters written to the current page.
 */
package com.ralnoro.report.render.view.html.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapters of a session by id, and those written to the current page.
 */
public class AdapterManager
{
	/**
	 * A HashMap, so a second adapter with the same id replaces the first, and a null id is a valid
	 * key.
	 */
	private final Map	_adapters	= new HashMap();

	private final List	_currentlyVisibleAdapters	= new ArrayList();

	public void addAdapter(AbstractTransformationBeanAdapter adapter)
	{
		_adapters.put(adapter.getAdapterId(), adapter);
	}

	public VisualAdapterInterface getAdapterById(String adapterId)
	{
		return (VisualAdapterInterface) _adapters.get(adapterId);
	}

	public void removeAdapterById(String adapterId)
	{
		_adapters.remove(adapterId);
	}

	public List getCurrentlyVisibleAdapters()
	{
		// Returns the live list, so a caller's changes alter the manager's state.
		return _currentlyVisibleAdapters;
	}

	public void addCurrentlyVisibleAdapter(VisualAdapterInterface adapter)
	{
		// contains uses equals, so an adapter written twice stays at the place of its first write.
		if (!_currentlyVisibleAdapters.contains(adapter))
		{
			_currentlyVisibleAdapters.add(adapter);
		}
	}

	public void removeCurrentlyVisibleAdapter(VisualAdapterInterface adapter)
	{
		_currentlyVisibleAdapters.remove(adapter);
	}
}
