package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

/**
 * Hides the faded bloom and gives it back its full alpha for the next play.
 */
class BloomFadeOutListener extends SimpleAnimatorListener {
	final FlowerGiftAnimation animation;

	BloomFadeOutListener(FlowerGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		animation.bloomView.setVisibility(View.INVISIBLE);
		animation.bloomView.setAlpha(1f);
	}
}
