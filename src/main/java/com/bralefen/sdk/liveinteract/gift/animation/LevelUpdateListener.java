/*
 * Feeds an int animation value, held in currentAlpha, into shakeDrawable's level and skips odd
 * values, so 37 is dropped and 38 applied.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

class LevelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CarGiftAnimation animation;

    LevelUpdateListener(CarGiftAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimation) {
		int currentAlpha = (Integer) valueAnimation.getAnimatedValue();
		if (currentAlpha % 2 == 0) {
			this.animation.shakeDrawable.setLevel(currentAlpha);
		}
	}
}
