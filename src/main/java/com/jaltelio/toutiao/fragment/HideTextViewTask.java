/*
 * Runnable that, like the loading task, sets NewsFragment's empty layout to GONE when run.
 */
package com.jaltelio.toutiao.fragment;

import android.view.View;

class HideTextViewTask implements Runnable {

    final NewsFragment fragment;


    HideTextViewTask(NewsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.emptyLayout.setVisibility(View.GONE);
    }
}
