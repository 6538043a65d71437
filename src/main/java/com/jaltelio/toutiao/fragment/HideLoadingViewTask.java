/*
 * Runnable that hides NewsFragment's empty layout by setting it GONE when run.
 */
package com.jaltelio.toutiao.fragment;

import android.view.View;

class HideLoadingViewTask implements Runnable {

    final NewsFragment fragment;

    HideLoadingViewTask(NewsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.emptyLayout.setVisibility(View.GONE);
    }
}
