package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

/**
 * Scales the bloom from nothing to full size with the bounce.
 */
class BloomBounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FlowerGiftAnimation animation;

	BloomBounceUpdateListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float scale = (Float) valueAnimator.getAnimatedValue();
		animation.bloomView.setScaleX(scale);
		animation.bloomView.setScaleY(scale);
	}
}
