/*
 * Closes the comment page when the animation it listens to ends, so finish runs only after the
 * animation has played out. Start and repeat events are ignored.
 */
package com.qihoo360.videosdk.page;

import android.view.animation.Animation;

class FinishAnimationListener implements Animation.AnimationListener {

	final CommentInfoPage page;

	FinishAnimationListener(CommentInfoPage page) {
		this.page = page;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		page.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
