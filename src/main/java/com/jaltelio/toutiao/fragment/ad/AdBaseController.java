/*
 * Base class for splash ad controllers. The constructor looks up the main content view and the
 * footer view on the activity and stores the callback, and finish() passes the end signal to that
 * callback. show and release are empty hooks that subclasses override.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.jaltelio.toutiao.R;

public class AdBaseController {
    /**
     * activity.findViewById(R.id.main_content)
     */
    protected View contentView;
    /**
     * activity.findViewById(R.id.main_ad_content)
     */
    protected View footerView;
    protected View containerView;

    protected Activity activity;
    private SkipCallback callback;

    /**
     * The click listener sets this; ADFragment reads it when it builds the home intent.
     */
    public Uri clickUri = null;
    public boolean adShown;

    /**
     * The activity's layout must already contain main_content and main_ad_content, because
     * findViewById returns null for an id it cannot find.
     */
    public AdBaseController(Activity activity, SkipCallback callback) {
        this.activity = activity;
        this.callback = callback;
        contentView = this.activity.findViewById(R.id.main_content);
        footerView = this.activity.findViewById(R.id.main_ad_content);
    }

    public void show() {

    }

    /**
     * The null check lets a controller work without a callback.
     */
    public void finish() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void release() {

    }
}
