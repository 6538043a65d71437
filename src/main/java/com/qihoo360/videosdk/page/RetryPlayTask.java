/*
 * Runnable that calls the video page's loadData, so a reload can be posted to run later.
 */
package com.qihoo360.videosdk.page;

class RetryPlayTask implements Runnable {

	final NewsVideoPage page;

	RetryPlayTask(NewsVideoPage videoPage) {
		this.page = videoPage;
	}

	@Override
	public void run() {
		page.loadData();
	}
}
