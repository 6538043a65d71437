/*
 * Moves carOutView each frame to the X and Y in slots 0 and 1 of the animator's float-array value,
 * the points interpolated for buildOutSlideAnimator.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

class CarOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final CarGiftAnimation animation;

	CarOutUpdateListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float[] val = (float[]) animation.getAnimatedValue();
		this.animation.carOutView.setX(val[0]);
		this.animation.carOutView.setY(val[1]);

	}
}
