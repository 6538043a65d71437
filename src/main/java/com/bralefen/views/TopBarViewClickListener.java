package com.bralefen.views;

import android.app.Activity;
import android.view.View;

/**
 * Default back button of the top bar: closes the activity it sits in.
 */
class TopBarViewClickListener implements View.OnClickListener {
    final TopBarView topBar;

    TopBarViewClickListener(TopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onClick(View v) {
        // A context that only wraps an Activity fails this test, and the click then does nothing.
        if (topBar.getContext() instanceof Activity) {
            ((Activity) topBar.getContext()).finish();
        }
    }
}
