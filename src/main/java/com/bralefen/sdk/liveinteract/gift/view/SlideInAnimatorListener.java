package com.bralefen.sdk.liveinteract.gift.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The panel shows as it starts to slide in; the room's own bottom bar and chat give way to it.
 */
class SlideInAnimatorListener extends AnimatorListenerAdapter {
    final GiftView view;

    SlideInAnimatorListener(GiftView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible at the start, not the end, so the panel is seen while it slides in.
        view.setVisibility(View.VISIBLE);
        if (view.onGiftCallBack != null) {
            view.onGiftCallBack.onSelectionCleared();
        }
    }
}
