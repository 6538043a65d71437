/*
 * Base for report tasks, with its own static three-thread pool kept apart from the fetch pool, so
 * beacons never queue behind fetches.
 */
package com.qihoo360.videosdk.news.stats;

import com.qihoo360.videosdk.SdkConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class BaseReportTask {
	protected static ExecutorService executor;
	public static final boolean DEBUG = SdkConfig.isDebug();
	protected Future future;

	static {
		executor = Executors.newFixedThreadPool(3);
	}

}
