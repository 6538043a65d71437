package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * The flower, with its arrow, appears when it starts to fly in.
 */
class FlowerFlyListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	FlowerFlyListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		animation.flowerView.setAlpha(1f);
		animation.flowerView.setVisibility(View.VISIBLE);
		animation.arrowView.setVisibility(View.VISIBLE);
	}
}
