/*
 * Ties the codec lifecycle to the screen recorder: codec start creates the virtual display, and
 * codec stop releases the image reader.
 */
package com.bralefen.sdk.liveplay.record.core;

class VirtualDisplayListener extends CodecListener {
    final ScreenVideoRecorder recorder;

    VirtualDisplayListener(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onStart() {
        ScreenVideoRecorder.log("codecListener  createVirtualDisplay ...");
        recorder.createVirtualDisplay();
    }

    @Override
    public void onStop() {
        ScreenVideoRecorder.log("codecListener  releaseVirtualDisplay ...");
        recorder.releaseImageReader();
    }
}
