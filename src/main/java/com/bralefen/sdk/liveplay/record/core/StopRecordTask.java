/*
 * Stops the recorder's player when one exists; the log line marks the point where this task
 * actually runs.
 */
package com.bralefen.sdk.liveplay.record.core;

class StopRecordTask implements Runnable {
    final ScreenVideoRecorder recorder;

    StopRecordTask(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        ScreenVideoRecorder.log("real stop record now ......");
        if (recorder.player != null) {
            recorder.player.stop();
        }
    }
}
