/*
 * Handles player callbacks for the screen recorder by ignoring them: every method is empty, so
 * start, pause, resume, stop, info and error codes have no effect.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.interf.PlayerCallback;

class EncodeEventAdapter implements PlayerCallback {
    final ScreenVideoRecorder recorder;

    EncodeEventAdapter(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onStarted(int code) {

    }

    @Override
    public void onInfo(int code) {

    }

    @Override
    public void onPaused(int code) {

    }

    @Override
    public void onStopped(int code) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onResumed(int code) {

    }
}
