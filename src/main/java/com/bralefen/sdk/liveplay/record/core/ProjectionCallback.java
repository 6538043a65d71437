/*
 * Reacts to the MediaProjection stopping by posting an UnregisterCallbackTask for itself onto the
 * recorder's capture handler, the same handler this callback is registered on.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.media.projection.MediaProjection;

class ProjectionCallback extends MediaProjection.Callback {
    final ScreenVideoRecorder recorder;

    ProjectionCallback(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onStop() {
        ScreenVideoRecorder.log("stopping projection.");
        recorder.captureHandler.post(new UnregisterCallbackTask(this));
    }
}
