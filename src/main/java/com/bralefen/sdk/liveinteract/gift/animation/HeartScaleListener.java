package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * The smoke shows while the heart shrinks; both are gone at the end.
 */
class HeartScaleListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	HeartScaleListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		animation.smokeView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		animation.heartView.setVisibility(View.INVISIBLE);
		animation.smokeView.setVisibility(View.INVISIBLE);
	}
}
