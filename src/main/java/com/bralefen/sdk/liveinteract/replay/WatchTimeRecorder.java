/*
 * Keeps one running segment. A start or restart stamps playStart, and a pause, end or exit adds
 * the elapsed time to watched and clears the stamp. onExit also logs the total beside the time
 * since creation.
 */
package com.bralefen.sdk.liveinteract.replay;

import com.bralefen.sdk.base.utils.LogUtils;

/**
 * Adds up how long a replay was really watched: from start or restart to pause, end or exit.
 */
public class WatchTimeRecorder {

    private final long createTime;
    private final String relateId;
    private long playStart;
    private long watched;

    public WatchTimeRecorder(long createTime, String relateId) {
        this.createTime = createTime;
        this.relateId = relateId;
    }

    public void onVideoStarted() {
        playStart = System.currentTimeMillis();
    }

    public void onVideoRestart() {
        // A restart without a stop in between overwrites the stamp, so the running segment's time
        // is not added.
        onVideoStarted();
    }

    public void onVideoPause() {
        stopClock();
    }

    public void onVideoOver() {
        stopClock();
    }

    public void onExit() {
        stopClock();
        LogUtils.d("WatchTimeRecorder", "relateId:", relateId, "watched:", watched,
                "stay:", System.currentTimeMillis() - createTime);
    }

    public long getWatchedTime() {
        return watched;
    }

    private void stopClock() {
        // playStart 0 means no segment is running. A pause 5000 ms after start adds 5000, and a
        // second pause adds nothing.
        if (playStart > 0) {
            watched += System.currentTimeMillis() - playStart;
            playStart = 0;
        }
    }
}
