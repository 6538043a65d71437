/*
 * Re-enters tryStart; tryStart posts this task again every second while surfaceReady is false.
 */
package com.bralefen.sdk.liveplay.record.core;

class RestartTask implements Runnable {
    final ScreenVideoRecorder recorder;

    RestartTask(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.tryStart();
    }
}
