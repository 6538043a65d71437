/*
 * Animation that shrinks a view's height linearly to nothing and then takes it out of layout.
 */
package com.jaltelio.toutiao.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {

    final NewsFragment fragment;

    final View view;
    final int initialHeight;

    CollapseAnimation(NewsFragment fragment, View v, int initialHeight) {
        this.fragment = fragment;
        this.view = v;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the view becomes GONE instead of being left at height 0.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // Height is initialHeight minus the elapsed share, e.g. 200 px at time 0.25 gives 200
            // - 50 = 150.
            view.getLayoutParams().height = initialHeight
                    - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    /**
     * Tells the animation system that the view's bounds change on every frame.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
