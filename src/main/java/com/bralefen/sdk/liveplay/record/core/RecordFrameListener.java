/*
 * Forwards captured frames to the recorder's player: onFrame sends video frames and
 * onFrameReleased sends audio frames, both only while the recorder is started, prepared, enabled
 * and has a player.
 */
package com.bralefen.sdk.liveplay.record.core;

/**
 * 音视频帧回调，将帧数据送入编码器。
 *
 */
class RecordFrameListener extends FrameListener {
    final ScreenVideoRecorder recorder;

    RecordFrameListener(ScreenVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onFrame(Frame frame) {
        // The four conditions are checked again on each frame, so frames that arrive before
        // preparation or after the player is cleared are dropped.
        if (recorder.started.get() && recorder.prepared.get() && recorder.player != null && recorder.enabled) {
            ScreenVideoRecorder.log("video frame thread = %s frame=%s", Thread.currentThread().getName(), frame);
            long startTime = System.currentTimeMillis();
            // While stopping is set, every video frame goes out with a final argument of 1 instead
            // of 0, and encoderReady is raised after it is sent.
            if (recorder.stopping.get()) {
                recorder.player.sendVideoFrame(frame.getBuffer(), frame.getOffset(), frame.getRowStride(), frame.getTimestamp(), 1);
                recorder.encoderReady.set(true);
            } else {
                recorder.player.sendVideoFrame(frame.getBuffer(), frame.getOffset(), frame.getRowStride(), frame.getTimestamp(), 0);
            }
            ScreenVideoRecorder.log("trace_time : video encode time cost = %d", System.currentTimeMillis() - startTime);
        }
    }

    @Override
    public void onFrameReleased(Frame frame) {
        if (recorder.started.get() && recorder.prepared.get() && recorder.player != null && recorder.enabled) {
            ScreenVideoRecorder.log("audio frame thread = %s frame=%s", Thread.currentThread().getName(), frame);
            long startTime = System.currentTimeMillis();
            recorder.player.sendAudioFrame(frame.getBuffer(), frame.getOffset(), frame.getSize(), frame.getTimestamp(), frame.getFlag());
            ScreenVideoRecorder.log("trace_time : audio encode time cost = %d", System.currentTimeMillis() - startTime);
        }
    }
}
