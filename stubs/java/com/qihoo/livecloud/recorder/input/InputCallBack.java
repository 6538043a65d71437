package com.qihoo.livecloud.recorder.input;

/**
 * Stand-in for the live-cloud SDK's capture input callback (com.qihoo.livecloud.recorder.input.
 * InputCallBack): a video frame (data, width, height) or audio (data, length, reserved).
 */
public interface InputCallBack {

    void onInput(byte[] data, int a, int b);

    void onError(int error, int extra);
}
