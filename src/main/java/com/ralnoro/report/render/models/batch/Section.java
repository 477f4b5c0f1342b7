package com.ralnoro.report.render.models.batch;

import java.util.List;

/**
 * The pages of one section of a pre-rendered report.
 */
public class Section
{
	private final List _pages;

	/**
	 * The pages of this section in the order given; the list is kept, not copied.
	 */
	public Section(List pages)
	{
		_pages = pages;
	}

	public List getPages()
	{
		return _pages;
	}
}
