/*
 * A Runnable that hides SearchNewsActivity's tip layout when run. It only changes visibility and
 * leaves the tip's content as it is.
 */
package com.jaltelio.toutiao.activity;

import android.view.View;

class HideProgressTask implements Runnable {
    
    final SearchNewsActivity activity;
    
    HideProgressTask(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipLayout.setVisibility(View.GONE);
    }
}
