/*
 * Detaches the projection callback from the recorder's media projection and drops that projection,
 * then clears the working flag whether or not a projection was present.
 */
package com.bralefen.sdk.liveplay.record.core;

class UnregisterCallbackTask implements Runnable {
    final ProjectionCallback callback;

    UnregisterCallbackTask(ProjectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.recorder.mediaProjection != null) {
            callback.recorder.mediaProjection.unregisterCallback(callback);
            callback.recorder.mediaProjection = null;
        }
        callback.recorder.working.set(false);
    }
}
