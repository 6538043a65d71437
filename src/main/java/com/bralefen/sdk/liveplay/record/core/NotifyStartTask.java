/*
 * Posted to the UI thread by the recorder to call the record callback's onStart; skipped when no
 * callback is set.
 */
package com.bralefen.sdk.liveplay.record.core;

class NotifyStartTask implements Runnable {
    final ScreenVideoRecorder recorder;

    NotifyStartTask(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.recordCallback != null) {
            recorder.recordCallback.onStart();
        }
    }
}
