package com.ralnoro.report.render.util;

import com.ralnoro.report.render.ImageHandler;
import com.ralnoro.report.render.models.batch.Image;
import com.ralnoro.report.repository.CacheItemInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Registers the stored images of a pre-rendered page with the image handler.
 */
public class ImageUtil
{
	/**
	 * Registers the item's bytes under the image's file name, the last segment of its location,
	 * which is the name the page's HTML uses after the image processing URL prefix.
	 */
	public static void registerImage(Image image, CacheItemInterface item, ImageHandler imageHandler)
	throws RepositoryException
	{
		String location = image.getLocation();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		try (InputStream input = item.getInputStream())
		{
			int count;
			// Stops at the end of the stream, where read returns -1. try-with-resources closes the
			// input on both success and failure.
			while ((count = input.read(buffer)) > 0)
			{
				data.write(buffer, 0, count);
			}
		}
		catch (IOException e)
		{
			// The location is the message, so the failing image can be identified.
			throw new RepositoryIOException(e, location);
		}
		// The name is the text after the last '/'; "images/logo.png" registers as "logo.png". A
		// location without a slash is used whole.
		imageHandler.registerImage(location.substring(location.lastIndexOf('/') + 1), data.toByteArray());
	}
}
