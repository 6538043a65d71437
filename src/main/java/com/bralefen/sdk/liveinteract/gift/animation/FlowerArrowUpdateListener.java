package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

/**
 * Moves the arrow along its animated [x, y] point.
 */
class FlowerArrowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FlowerGiftAnimation animation;

	FlowerArrowUpdateListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float[] point = (float[]) valueAnimator.getAnimatedValue();
		animation.arrowView.setX(point[0]);
		animation.arrowView.setY(point[1]);
	}
}
