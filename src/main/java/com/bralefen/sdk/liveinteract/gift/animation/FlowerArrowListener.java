package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * The arrow is gone once it has hit the heart.
 */
class FlowerArrowListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	FlowerArrowListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		animation.arrowView.setVisibility(View.INVISIBLE);
	}
}
