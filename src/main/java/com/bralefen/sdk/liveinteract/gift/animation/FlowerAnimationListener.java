package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * When the whole flower set ends, start may run again and giftInfo is told it finished.
 */
class FlowerAnimationListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	FlowerAnimationListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		animation.started = false;
		if (animation.giftInfo != null) {
			animation.giftInfo.onAnimFinished();
		}
	}
}
