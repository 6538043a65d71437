package com.jaltelio.toutiao.fragment;

/**
 * Posted to reset the live list fragment, for example after a refresh is triggered.
 */
class LiveListRefreshTask implements Runnable {

    final LiveListFragment fragment;

    LiveListRefreshTask(LiveListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reset();
    }
}
