/*
 * Once the last visible row reaches the adapter's final row, reports load status 2, the status the
 * loaders use when nothing more is available.
 */
package com.qihoo360.videosdk.page;

class LoadMoreCheckTask implements Runnable {

	final NewsVideoPage page;

	LoadMoreCheckTask(NewsVideoPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		if (page.listView.getLastVisiblePosition() >= page.adapter.getCount() - 1) {
			page.listView.onLoadFinished(2);
		}
	}
}
