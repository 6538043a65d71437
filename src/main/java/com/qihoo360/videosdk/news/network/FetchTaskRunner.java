/*
 * Adapts a FetchTask to Runnable so a pool thread calls doFetch.
 */
package com.qihoo360.videosdk.news.network;

class FetchTaskRunner implements Runnable {

	FetchTaskRunner(FetchTask fetchtask) {
		task = fetchtask;
	}

	@Override
	public void run() {
		task.doFetch();
	}

	final FetchTask task;
}
