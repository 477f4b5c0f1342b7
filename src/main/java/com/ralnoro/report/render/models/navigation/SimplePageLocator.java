package com.ralnoro.report.render.models.navigation;

/**
 * A page locator holding a fixed page number.
 */
public class SimplePageLocator implements PageLocatorInterface
{
	private final int _pageNumber;

	/**
	 * The page number is fixed; 1 is the first page.
	 */
	public SimplePageLocator(int pageNumber)
	{
		_pageNumber = pageNumber;
	}

	public int getPageNumber()
	{
		return _pageNumber;
	}
}
