/*
 * When the hide animation ends, this listener sets the target view to GONE and then passes the
 * item list, which may be null, to the callback if one is set.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.view.View;
import android.view.animation.Animation;

import java.util.List;

final class HideAnimationListener implements Animation.AnimationListener {
    final View target;
    final ListCallback callback;
    final List items;

    HideAnimationListener(final View view, final ListCallback callback, final List items) {
        this.target = view;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility changes first, so the view is already gone when onFiltered runs.
        target.setVisibility(View.GONE);
        if (callback != null) {
            callback.onFiltered(items);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
