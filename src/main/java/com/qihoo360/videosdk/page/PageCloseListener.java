/*
 * Finishes the video page when a drag ends in the finished state; any other drag end leaves it
 * open.
 */
package com.qihoo360.videosdk.page;

import com.qihoo360.videosdk.ui.drag.DragChangeListener;

class PageCloseListener implements DragChangeListener {

	final NewsVideoPage page;

	PageCloseListener(NewsVideoPage page) {
		this.page = page;
	}

	@Override
	public void onDragEnd(boolean isFinished) {
		if (isFinished) {
			page.finish();
		}
	}
}
