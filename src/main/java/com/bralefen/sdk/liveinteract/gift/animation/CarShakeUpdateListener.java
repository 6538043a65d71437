/*
 * Each frame, drives carShakeContainer from a three-slot float array: slot 0 sets both scale axes,
 * and slots 1 and 2 are offsets added to shakeBaseX and shakeBaseY. It also sets the wheel
 * drawable's level from the animated fraction.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.bralefen.sdk.base.utils.LogUtils;

class CarShakeUpdateListener implements
		ValueAnimator.AnimatorUpdateListener {
	final CarGiftAnimation animation;

	CarShakeUpdateListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float[] val = (float[]) animation.getAnimatedValue();
		this.animation.carShakeContainer.setScaleX(val[0]);
		this.animation.carShakeContainer.setScaleY(val[0]);
		this.animation.carShakeContainer.setX(this.animation.shakeBaseX
				+ val[1]);
		View container = this.animation.carShakeContainer;
		container.setY(this.animation.shakeBaseY
				+ val[2]);

		// The fraction times 10 gives a period from 0 to 10, and period*3 % 9 cycles the level
		// through 0, 3 and 6; e.g. fraction 0.45 gives period 4 and level 3.
		int period = (int) (animation.getAnimatedFraction() * 1000 / 100);
		int level = period * 3 % 9;
		this.animation.wheelDrawable
				.setLevel(level);
		LogUtils.d("gift-car", "period:" + period + ", level:" + level);
	}
}
