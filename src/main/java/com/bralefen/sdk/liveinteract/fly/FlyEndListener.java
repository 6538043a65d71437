package com.bralefen.sdk.liveinteract.fly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of a fly item's run: the item hides and goes back to its view's idle items.
 */
class FlyEndListener extends AnimatorListenerAdapter {
    final FlyItemView item;

    FlyEndListener(FlyItemView item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The item is hidden before its view hears of the end, so it is out of sight even when no
        // listener is set.
        item.setVisibility(View.GONE);
        if (item.flyListener != null) {
            item.flyListener.onFlyItemEnd(item);
        }
    }
}
