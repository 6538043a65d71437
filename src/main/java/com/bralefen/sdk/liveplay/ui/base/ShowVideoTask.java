package com.bralefen.sdk.liveplay.ui.base;

/**
 * Brings the video in front of the background picture on the UI thread.
 */
class ShowVideoTask implements Runnable {
    final PlayBaseFragment fragment;

    ShowVideoTask(PlayBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The task may run after the fragment was detached or its view destroyed; then nothing is
        // shown.
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.showVideo();
        }
    }
}
