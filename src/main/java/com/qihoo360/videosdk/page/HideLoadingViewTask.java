/*
 * Runnable that stops any animation on the page's like animation view and makes it invisible.
 */
package com.qihoo360.videosdk.page;

import android.view.View;

class HideLoadingViewTask implements Runnable {

	final NewsVideoPage page;

	HideLoadingViewTask(NewsVideoPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.likeAnimView.clearAnimation();
		page.likeAnimView.setVisibility(View.INVISIBLE);
	}
}
