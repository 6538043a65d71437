package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * Hides the faded flower and title.
 */
class FlowerFadeListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	FlowerFadeListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		animation.flowerView.setVisibility(View.INVISIBLE);
		if (animation.titleView != null) {
			animation.titleView.setVisibility(View.INVISIBLE);
		}
	}
}
