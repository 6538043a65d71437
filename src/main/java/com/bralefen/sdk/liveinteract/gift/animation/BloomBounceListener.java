package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * The bloom appears as its bounce starts.
 */
class BloomBounceListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	BloomBounceListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		animation.bloomView.setVisibility(View.VISIBLE);
	}
}
