/*
 * Makes the owning animation's titleView visible when the title entry step starts; a null
 * titleView is skipped, and the end callback does nothing.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class CarWheelShowListener extends SimpleAnimatorListener {
	final CarGiftAnimation animation;

	CarWheelShowListener(CarGiftAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (this.animation.titleView != null) {
			this.animation.titleView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {

	}

}
