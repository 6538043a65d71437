/*
 * Applies a three-number animated point to carInView each frame: the first number is the scale on
 * both axes, the second is x and the third is y.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

class ScaleMoveListener implements ValueAnimator.AnimatorUpdateListener {

    final CarGiftAnimation animation;

    ScaleMoveListener(CarGiftAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimation) {
		float[] point = (float[])valueAnimation.getAnimatedValue();
		this.animation.carInView.setScaleX(point[0]);
		this.animation.carInView.setScaleY(point[0]);
		this.animation.carInView.setX(point[1]);
		this.animation.carInView.setY(point[2]);
	}
}
