package com.ralnoro.report.render.view.html;

import com.ralnoro.report.render.Cancellation;
import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.view.ViewConfigurationInterface;

/**
 * The settings of an HTML view: its image handler, cancellation, and whether it is embedded in an
 * HTML e-mail.
 */
public class HtmlViewConfiguration implements ViewConfigurationInterface
{
	private final ImageHandler _imageHandler = new ImageHandler();

	private final Cancellation _cancellation = new Cancellation();

	private boolean	_embeddedHtmlEmail	= false;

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
}
