/*
 * A login view with a loading animation: show restarts the animation on the loading view each time
 * before making the view visible, and hide stops it.
 */
package com.bralefen.sdk.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bralefen.sdk.base.R;

public class HJLoginView extends CommonLoginView {

    private View loadingView;

    public HJLoginView(Context context) {
        super(context);
    }

    public HJLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        setVisibility(INVISIBLE);
        // show and hide use loadingView without a null check, so the layout must contain
        // login_loading.
        loadingView = findViewById(R.id.login_loading);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj_ui_login_hj;
    }

    @Override
    public void show() {
        // Clearing first drops any animation left from an earlier show before a fresh one is
        // loaded and started.
        loadingView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hj_ui_login_loading);
        loadingView.startAnimation(animation);
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        loadingView.clearAnimation();
        setVisibility(INVISIBLE);
    }

}
