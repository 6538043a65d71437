/*
 * Hides the car animation's title when the animator ends, if a title view was found; the start
 * callback does nothing, and INVISIBLE keeps the title's layout space.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.Animator;
import android.view.View;

import com.bralefen.sdk.liveinteract.gift.animation.util.SimpleAnimatorListener;

class TitleHideListener extends SimpleAnimatorListener {

    final CarGiftAnimation animation;

    TitleHideListener(CarGiftAnimation animation) {
        this.animation = animation;
    }

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (this.animation.titleView != null) {
			this.animation.titleView.setVisibility(View.INVISIBLE);
		}
	}
}
