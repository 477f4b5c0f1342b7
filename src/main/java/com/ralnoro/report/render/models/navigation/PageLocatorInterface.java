package com.ralnoro.report.render.models.navigation;

/**
 * Locates the current page of a report section.
 */
public interface PageLocatorInterface
{
	/**
	 * @return the page number, 1 for the first page
	 */
	int getPageNumber();
}
