/*
 * Posted to the UI thread by ReplayInfoListener to start the replay through its ReplayManager's
 * startPlayImpl.
 */
package com.bralefen.sdk.liveplay.replay2;

class ReplayStartTask implements Runnable {

    final ReplayInfoListener listener;

    ReplayStartTask(ReplayInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.replay.startPlayImpl();
    }

}
