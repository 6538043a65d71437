package com.bralefen.sdk.liveinteract.gift.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The panel hides once it has slid out, and the room's bottom bar and chat come back.
 */
class SlideOutAnimatorListener extends AnimatorListenerAdapter {
    final GiftView view;

    SlideOutAnimatorListener(GiftView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hidden only at the end, so the slide out stays visible. INVISIBLE keeps its layout
        // space.
        view.setVisibility(View.INVISIBLE);
        if (view.onGiftCallBack != null) {
            view.onGiftCallBack.onSendFinished();
        }
    }
}
