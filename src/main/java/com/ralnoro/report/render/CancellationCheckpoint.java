package com.ralnoro.report.render;

/**
 * The points at which rendering checks for cancellation; CURRENT is the one checked last.
 */
public class CancellationCheckpoint
{
	public static final CancellationCheckpoint	CANCEL_TABLE_PREPDATA_RENDER	= new CancellationCheckpoint();

	public static final CancellationCheckpoint	CANCEL_TABLE_WRITE_RENDER	= new CancellationCheckpoint();

	/**
	 * Static and not final: one value for the whole JVM, null until set.
	 */
	public static CancellationCheckpoint	CURRENT	= null;
}
