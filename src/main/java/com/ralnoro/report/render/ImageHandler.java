package com.ralnoro.report.render;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the images of the rendered pages by name, for the side that serves them through the
 * image processing URL, such as /ip?n={$imagename}&t={$imagetype}.
 */
public class ImageHandler
{
	private String _imageProcessingUrl = null;

	/**
	 * Registering a name again replaces the earlier bytes.
	 */
	private final Map _images = new HashMap();

	public String getImageProcessingUrl()
	{
		return _imageProcessingUrl;
	}

	public void setImageProcessingUrl(String imageProcessingUrl)
	{
		_imageProcessingUrl = imageProcessingUrl;
	}

	public void registerImage(String name, byte[] data)
	{
		_images.put(name, data);
	}

	/**
	 * Null for a name that was never registered.
	 */
	public byte[] getImage(String name)
	{
		return (byte[]) _images.get(name);
	}
}
