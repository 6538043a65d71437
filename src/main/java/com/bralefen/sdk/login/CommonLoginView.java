package com.bralefen.sdk.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Content of the login dialog: inflates its layout (getLayoutId), then sets up its views
 * (initViews); show and hide are called while a login request runs.
 */
public abstract class CommonLoginView extends FrameLayout {

    public CommonLoginView(Context context) {
        // Delegates, so inflation and initViews run for both constructors.
        this(context, null);
    }

    public CommonLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the superclass constructor, before the subclass's field initialisers and
        // constructor body. getLayoutId and initViews must not rely on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract void show();

    public abstract void hide();
}
