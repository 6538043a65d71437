/*
 * Base for fetch tasks: one static five-thread pool serves every instance, so at most five fetches
 * run at once.
 */
package com.qihoo360.videosdk.news.stats;

import com.qihoo360.videosdk.SdkConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class BaseFetchTask {

	public static final boolean DEBUG = SdkConfig.isDebug();
	protected static ExecutorService executor = Executors.newFixedThreadPool(5);
	protected Future future;

}
