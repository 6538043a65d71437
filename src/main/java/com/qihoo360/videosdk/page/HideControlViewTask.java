/*
 * Runnable that stops any animation on the page's dislike animation view and makes it invisible.
 */
package com.qihoo360.videosdk.page;

import android.view.View;

class HideControlViewTask implements Runnable {

	final NewsVideoPage page;

	HideControlViewTask(NewsVideoPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.dislikeAnimView.clearAnimation();
		page.dislikeAnimView.setVisibility(View.INVISIBLE);
	}
}
