package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * Shows the title as its slide-in starts.
 */
class FlowerIntroListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	FlowerIntroListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		if (animation.titleView != null) {
			animation.titleView.setAlpha(1f);
			animation.titleView.setVisibility(View.VISIBLE);
		}
	}
}
