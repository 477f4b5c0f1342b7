package com.ralnoro.report.render.view.html;

import com.ralnoro.report.render.Cancellation;
import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.view.ViewConfigurationInterface;

/**
 * The settings of an HTML view: its image handler, cancellation, whether it is embedded in an HTML
 * e-mail, and the most rows and columns that a table shows.
 */
public class HtmlViewConfiguration implements ViewConfigurationInterface
{
	/**
	 * Each configuration owns one image handler and one cancellation; sessions sharing a
	 * configuration share both.
	 */
	private final ImageHandler _imageHandler = new ImageHandler();

	private final Cancellation _cancellation = new Cancellation();

	private boolean	_embeddedHtmlEmail	= false;

	/**
	 * -1 means no limit. 0 and up count as defined, so 0 is a limit of no rows.
	 */
	private int	_maxVisibleRows	= -1;

	private int	_maxVisibleColumns	= -1;

	public ImageHandler getImageHandlerInstance()
	{
		return _imageHandler;
	}

	public Cancellation getCancellation()
	{
		return _cancellation;
	}

	public boolean isEmbeddedHtmlEmail()
	{
		return _embeddedHtmlEmail;
	}

	public void setEmbeddedHtmlEmail(boolean embeddedHtmlEmail)
	{
		_embeddedHtmlEmail = embeddedHtmlEmail;
	}

	public boolean isMaxVisibleRowsDefined()
	{
		return _maxVisibleRows >= 0;
	}

	public int getMaxVisibleRows()
	{
		return _maxVisibleRows;
	}

	/**
	 * A negative value removes the limit.
	 */
	public void setMaxVisibleRows(int maxVisibleRows)
	{
		_maxVisibleRows = maxVisibleRows;
	}

	public boolean isMaxVisibleColumnsDefined()
	{
		return _maxVisibleColumns >= 0;
	}

	public int getMaxVisibleColumns()
	{
		return _maxVisibleColumns;
	}

	public void setMaxVisibleColumns(int maxVisibleColumns)
	{
		_maxVisibleColumns = maxVisibleColumns;
	}
}
