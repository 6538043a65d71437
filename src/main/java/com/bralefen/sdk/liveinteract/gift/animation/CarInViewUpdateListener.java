/*
 * Each frame, copies slot 0 of the animator's float-array value to carInView's X, slot 1 to its Y
 * and slot 2 to both its scale axes, so the value needs at least three slots.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

class CarInViewUpdateListener implements
		ValueAnimator.AnimatorUpdateListener {

	final LevelSelectListener animation;

	CarInViewUpdateListener(LevelSelectListener animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float[] val = (float[]) animation.getAnimatedValue();
		this.animation.carInView.setX(val[0]);
		this.animation.carInView.setY(val[1]);
		this.animation.carInView.setScaleX(val[2]);
		this.animation.carInView.setScaleY(val[2]);

	}

}
