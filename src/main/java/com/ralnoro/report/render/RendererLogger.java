/*
 * Sends the renderer's messages to java.util.logging, using a logger named after the calling
 * class.
 */
package com.ralnoro.report.render;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The renderer's logging, over java.util.logging with one logger per calling class.
 */
public class RendererLogger
{
	public static void info(String message, Class caller)
	{
		Logger.getLogger(caller.getName()).info(message);
	}

	public static void debug(String message, Class caller)
	{
		Logger.getLogger(caller.getName()).fine(message);
	}

	/**
	 * Checks the renderer package's logger rather than the caller's logger, so a level set only on
	 * one class's logger does not change the answer.
	 */
	public static boolean isDebugEnabled()
	{
		return Logger.getLogger(RendererLogger.class.getPackage().getName()).isLoggable(Level.FINE);
	}

	public static void error(String message, Class caller, Throwable cause)
	{
		Logger.getLogger(caller.getName()).log(Level.SEVERE, message, cause);
	}
}
