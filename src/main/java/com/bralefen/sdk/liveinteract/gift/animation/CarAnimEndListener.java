/*
 * Clears the owning CarGiftAnimation's started flag when its whole animator set ends, so a later
 * start() call can build and play the sequence again.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class CarAnimEndListener extends SimpleAnimatorListener {

	final CarGiftAnimation animation;

	CarAnimEndListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.animation.started = false;
	}

}
