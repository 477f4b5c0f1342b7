package com.ralnoro.report.render.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The encoding of the renderer's stored files.
 */
public class FileEncoding
{
	public static Reader getReader(InputStream input)
	{
		// Always UTF-8, whatever the platform's default encoding.
		return new InputStreamReader(input, StandardCharsets.UTF_8);
	}
}
