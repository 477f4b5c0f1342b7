package com.ralnoro.report.render.models.batch;

/**
 * Where a page's HTML and its linked style sheet are stored in the batch cache.
 */
public class PageHTML
{
	private final String _contentLocation;

	private final String _styleLocation;

	/**
	 * Either location may be null; the example stores a page without a style sheet.
	 */
	public PageHTML(String contentLocation, String styleLocation)
	{
		_contentLocation = contentLocation;
		_styleLocation = styleLocation;
	}

	public String getContentLocation()
	{
		return _contentLocation;
	}

	public String getStyleLocation()
	{
		return _styleLocation;
	}
}
