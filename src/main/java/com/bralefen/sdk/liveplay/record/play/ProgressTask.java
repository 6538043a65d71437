/*
 * Timer task that makes the view poll the player's position and duration on each tick of its
 * timer.
 */
package com.bralefen.sdk.liveplay.record.play;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
    final BralefenPlayView view;

    ProgressTask(BralefenPlayView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateProgress();
    }
}
