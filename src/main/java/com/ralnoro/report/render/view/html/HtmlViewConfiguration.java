package com.ralnoro.report.render.view.html;

import com.ralnoro.report.render.Cancellation;
import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.view.ViewConfigurationInterface;

/**
 * The settings of an HTML view: its image handler and cancellation.
 */
public class HtmlViewConfiguration implements ViewConfigurationInterface
{
	private final ImageHandler _imageHandler = new ImageHandler();

	private final Cancellation _cancellation = new Cancellation();

	public ImageHandler getImageHandlerInstance()
	{
		return _imageHandler;
	}

	public Cancellation getCancellation()
	{
		return _cancellation;
	}
}
