package com.bralefen.base;

import android.app.Activity;

import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;

/**
 * Base of the SDK's plain activities: reports resume and pause to the analytics.
 */
public class BaseActivity extends Activity {

    /**
     * Resume and pause are reported in pairs. A subclass that overrides either one must call
     * super, or the analytics sees an unmatched resume or pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventAgentWrapper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventAgentWrapper.onPause(this);
    }
}
