/*
 * Shows the car animation's carInView while the animator it is attached to runs, and hides it at
 * the end, with INVISIBLE keeping its layout space.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class GiftVisibilityListener extends SimpleAnimatorListener {

    final CarGiftAnimation animation;

    GiftVisibilityListener(CarGiftAnimation animation) {
        this.animation = animation;
    }

	@Override
	public void onAnimationStart(Animator animation) {
		this.animation.carInView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.animation.carInView.setVisibility(View.INVISIBLE);
	}
}
