package com.ralnoro.report.render;

/**
 * A request to stop rendering, set by the caller and checked by the renderer.
 */
public class Cancellation
{
	/**
	 * Volatile so a cancel from another thread is seen by the rendering thread.
	 */
	private volatile boolean _cancelled = false;

	public void cancel()
	{
		_cancelled = true;
	}

	public boolean isCancelled()
	{
		return _cancelled;
	}

	/**
	 * Once cancelled this always throws; the flag is never reset.
	 */
	public void throwIfCancelled() throws ReportRenderException
	{
		if (_cancelled)
		{
			throw new ReportRenderException("Rendering was cancelled");
		}
	}
}
