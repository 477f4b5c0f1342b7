package com.ralnoro.report.render.models.batch;

/**
 * Where one image of a page is stored in the batch cache.
 */
public class Image
{
	private final String _location;

	/**
	 * ImageUtil registers the image under the part of this location after its last '/'.
	 */
	public Image(String location)
	{
		_location = location;
	}

	public String getLocation()
	{
		return _location;
	}
}
