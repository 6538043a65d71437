/*
 * Shows carOutView while the slide-out step runs. When that step ends, hides the view and returns
 * it to the slide's start point, (viewWidth, shakeBaseY + viewWidth/5), which matches the first
 * array in buildOutSlideAnimator, so the next run starts from the same place.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class CarOutResetListener extends SimpleAnimatorListener {

	final CarGiftAnimation animation;

	CarOutResetListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.animation.carOutView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.animation.carOutView.setVisibility(View.INVISIBLE);
		this.animation.carOutView.setX(this.animation.viewWidth);
		this.animation.carOutView.setY(this.animation.shakeBaseY
				+ this.animation.viewWidth * 0.2f);
	}

}
