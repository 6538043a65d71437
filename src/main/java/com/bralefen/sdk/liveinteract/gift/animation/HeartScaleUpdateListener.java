package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

/**
 * Reads an animated [heart scale, smoke scale] point: the hit heart shrinks while the smoke
 * around it grows.
 */
class HeartScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FlowerGiftAnimation animation;

	HeartScaleUpdateListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float[] scale = (float[]) valueAnimator.getAnimatedValue();
		animation.heartView.setScaleX(scale[0]);
		animation.heartView.setScaleY(scale[0]);
		animation.smokeView.setScaleX(scale[1]);
		animation.smokeView.setScaleY(scale[1]);
	}
}
