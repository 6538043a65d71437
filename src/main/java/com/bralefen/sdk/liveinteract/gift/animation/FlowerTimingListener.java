package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * The heart appears when the timing step starts, the bloom when it ends.
 */
class FlowerTimingListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	FlowerTimingListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		animation.heartView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		animation.bloomView.setAlpha(1f);
		animation.bloomView.setVisibility(View.VISIBLE);
	}
}
