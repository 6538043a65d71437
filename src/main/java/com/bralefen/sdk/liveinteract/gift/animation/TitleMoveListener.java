/*
 * Moves the car animation's title to each animated float x and resets y to titleMarginTop every
 * frame, so the title travels only horizontally.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;

class TitleMoveListener implements ValueAnimator.AnimatorUpdateListener {

    final CarGiftAnimation animation;

    TitleMoveListener(CarGiftAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimation) {
		float cx = (Float) valueAnimation.getAnimatedValue();
		if (animation.titleView != null) {
			animation.titleView.setX(cx);
			animation.titleView.setY(animation.titleMarginTop);
		}
	}
}
