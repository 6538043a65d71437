/*
 * When the shake-and-drive step ends, hides carShakeContainer, sets its scale back to 1 and
 * returns it to (shakeBaseX, shakeBaseY), undoing CarShakeUpdateListener's offsets so that the
 * next run starts from rest.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class CarShakeResetListener extends SimpleAnimatorListener {
	final CarGiftAnimation animation;

	CarShakeResetListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.animation.carShakeContainer
				.setVisibility(View.INVISIBLE);
		this.animation.carShakeContainer.setScaleX(1f);
		this.animation.carShakeContainer.setScaleY(1f);
		this.animation.carShakeContainer
				.setX(this.animation.shakeBaseX);
		this.animation.carShakeContainer
				.setY(this.animation.shakeBaseY);
	}
}
