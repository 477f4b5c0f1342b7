package com.ralnoro.report.render.models.batch;

import java.util.List;

/**
 * One pre-rendered page: its HTML and the images it shows.
 */
public class Page
{
	private final PageHTML _html;

	private final List _images;

	/**
	 * The list of images is kept as given and may be empty.
	 */
	public Page(PageHTML html, List images)
	{
		_html = html;
		_images = images;
	}

	public PageHTML getHTML()
	{
		return _html;
	}

	public List getImages()
	{
		return _images;
	}
}
