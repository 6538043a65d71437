package com.bralefen.sdk.liveinteract.fly;

import android.animation.ValueAnimator;

/**
 * Moves a fly item along; once its tail has cleared the start by widthPadding the item tells its
 * view, which may start the next line.
 */
class FlyMoveListener implements ValueAnimator.AnimatorUpdateListener {
    final FlyItemView item;
    final int widthPadding;
    /**
     * NaN means no frame yet; the first animated value becomes the start that the tail is measured
     * against.
     */
    private float start = Float.NaN;

    FlyMoveListener(FlyItemView item, int widthPadding) {
        this.item = item;
        this.widthPadding = widthPadding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Read through Number so both an int and a float animator work.
        float x = ((Number) animation.getAnimatedValue()).floatValue();
        if (Float.isNaN(start)) {
            start = x;
        }
        item.setTranslationX(x);
        // This fires once per run. Example: start 1080, width 300 and padding 40, so the first x
        // below 740 sets running and tells the view.
        if (!item.running && x + item.getMeasuredWidth() + widthPadding < start) {
            item.running = true;
            if (item.flyListener != null) {
                item.flyListener.onFlyItemStart(item);
            }
        }
    }
}
