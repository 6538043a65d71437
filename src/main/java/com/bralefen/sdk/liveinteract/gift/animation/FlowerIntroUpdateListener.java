package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

/**
 * Slides the title in from the right edge to its centre, at the title margin.
 */
class FlowerIntroUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FlowerGiftAnimation animation;

	FlowerIntroUpdateListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float x = (Float) valueAnimator.getAnimatedValue();
		if (animation.titleView != null) {
			animation.titleView.setX(x);
			animation.titleView.setY(animation.titleMarginTop);
		}
	}
}
