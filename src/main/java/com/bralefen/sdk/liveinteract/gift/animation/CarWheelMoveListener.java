/*
 * Sets titleView's X to the animator's single float and holds its Y at titleMarginTop;
 * buildInXAnimator uses it to slide the title in, and a null titleView is skipped.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

class CarWheelMoveListener implements ValueAnimator.AnimatorUpdateListener {
	final CarGiftAnimation animation;

	CarWheelMoveListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float val = (Float) animation.getAnimatedValue();
		if (this.animation.titleView != null) {
			this.animation.titleView.setX(val);
			this.animation.titleView
					.setY(this.animation.titleMarginTop);
		}
	}
}
