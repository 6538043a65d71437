/*
 * Handles the wheel step: when it starts, the shake container appears and the wheel view hides;
 * when it ends, the wheel reappears and the animation's listener gets onBigGiftPause.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class CarPauseListener extends SimpleAnimatorListener {
	final CarGiftAnimation animation;
	boolean paused = false;

	CarPauseListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.animation.carShakeContainer.setVisibility(View.VISIBLE);
		this.animation.carWheelView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.animation.carWheelView.setVisibility(View.VISIBLE);
		// paused belongs to this listener instance, and start() creates a new one for each run, so
		// the pause fires at most once per run and is skipped when no listener is set.
		if (this.animation.listener != null && !paused) {
			// pause
			this.animation.listener.onBigGiftPause();
			paused = true;
		}
	}

}
