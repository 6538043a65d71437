/*
 * Creates the save directory and any missing parents on the capture thread, and does nothing when
 * the directory already exists.
 */
package com.bralefen.sdk.liveplay.record.core;

import java.io.File;

class MkdirTask implements Runnable {
    final ScreenVideoRecorder recorder;
    final File dir;

    MkdirTask(ScreenVideoRecorder recorder, File dir) {
        this.recorder = recorder;
        this.dir = dir;
    }

    @Override
    public void run() {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
