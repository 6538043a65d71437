/*
 * A full-screen login view that is only switched between visible and invisible, with no loading
 * animation.
 */
package com.bralefen.sdk.login;

import android.content.Context;
import android.util.AttributeSet;

import com.bralefen.sdk.base.R;

public class BlackFullLoginView extends CommonLoginView {

    public BlackFullLoginView(Context context) {
        super(context);
    }

    public BlackFullLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Starts hidden; the dialog calls show once a login request has been sent.
        setVisibility(INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj_ui_login_blackfull;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

}
