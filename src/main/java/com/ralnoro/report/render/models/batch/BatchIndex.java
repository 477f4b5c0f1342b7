package com.ralnoro.report.render.models.batch;

import java.util.List;

/**
 * The sections of a pre-rendered report.
 */
public class BatchIndex
{
	private final List _sections;

	/**
	 * Sections in the order given; the list is kept, not copied.
	 */
	public BatchIndex(List sections)
	{
		_sections = sections;
	}

	public List getSections()
	{
		return _sections;
	}
}
