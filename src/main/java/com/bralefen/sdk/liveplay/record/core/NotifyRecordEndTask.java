/*
 * Ends a recording by clearing the recorder's working flag and then handing the stored result to
 * its record callback, if one is set.
 */
package com.bralefen.sdk.liveplay.record.core;

class NotifyRecordEndTask implements Runnable {
    final ScreenVideoRecorder recorder;
    final RecordResult listener;

    NotifyRecordEndTask(ScreenVideoRecorder recorder, RecordResult result) {
        this.recorder = recorder;
        listener = result;
    }

    @Override
    public void run() {
        recorder.working.set(false);
        if (recorder.recordCallback != null) {
            recorder.recordCallback.onResult(listener);
        }
    }
}
