package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

/**
 * Fades the flower and the title out together with the bloom.
 */
class FlowerFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FlowerGiftAnimation animation;

	FlowerFadeUpdateListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float alpha = (Float) valueAnimator.getAnimatedValue();
		animation.flowerView.setAlpha(alpha);
		if (animation.titleView != null) {
			animation.titleView.setAlpha(alpha);
		}
	}
}
