package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

/**
 * Fades the heart in over the timing step, which runs while the flower climbs to its peak.
 */
class FlowerTimingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FlowerGiftAnimation animation;

	FlowerTimingUpdateListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		animation.heartView.setAlpha(valueAnimator.getAnimatedFraction());
	}
}
