/*
 * When the car animator set ends, tells the owning animation's giftInfo that the effect has
 * finished; if no giftInfo is set, the end event is dropped.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class CarAnimFinishListener extends SimpleAnimatorListener {
	final CarGiftAnimation animation;

	CarAnimFinishListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (this.animation.giftInfo != null) {
			this.animation.giftInfo.onAnimFinished();
		}
	}

}
