/*
 * Slides the layout vertically by its own height with a TranslateAnimation. PopMenu makes it
 * visible and moves it from one full height below its place up to it. DismissMenu moves it down by
 * one height, holds it there and then hides it. Each direction uses its own duration.
 */
package com.bralefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * A bottom menu that slides up into view (PopMenu) and slides down out of view (DismissMenu),
 * each over its own time in milliseconds.
 */
public class MenuRelativeLayout extends RelativeLayout {

    /**
     * Durations in milliseconds handed to setDuration. The setters affect only the next PopMenu or
     * DismissMenu call, not an animation already running.
     */
    private int mPopTime = 300;
    private int mDismissTime = 200;

    public MenuRelativeLayout(Context context) {
        super(context);
    }

    public MenuRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuPopTime(int time) {
        mPopTime = time;
    }

    public void setMenuDismissTime(int time) {
        mDismissTime = time;
    }

    public void PopMenu() {
        // Visibility is set first so that a view hidden by an earlier dismiss is drawn while it
        // slides in.
        setVisibility(View.VISIBLE);
        startAnimation(slide(1f, 0f, mPopTime));
    }

    public void DismissMenu() {
        Animation out = slide(0f, 1f, mDismissTime);
        // Without fillAfter the view would snap back to its laid-out spot for a frame before
        // onAnimationEnd hides it.
        out.setFillAfter(true);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE, so the layout keeps the menu's space.
                setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(out);
    }

    private static Animation slide(float fromY, float toY, int time) {
        // Y values are fractions of the view's own height, so 1f is one height below its place and
        // 0f is the place itself; X stays at 0.
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(time);
        return a;
    }
}
