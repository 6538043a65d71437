package com.qihoo.livecloud;

import java.nio.ByteBuffer;

/**
 * Stand-in for the live-cloud player SDK's callback (com.qihoo.livecloud.OnLiveCloudCallback).
 */
public interface OnLiveCloudCallback {

    void onPrepared();

    void onBufferingUpdate(int percent, int seek);

    void onProgressChange(int current, int total);

    void onSeekComplete();

    void onCompletion();

    void onSizeChanged(int width, int height);

    void onInfo(int what, long extra);

    void onError(int what, long extra);

    void onDvRenderCb(long arg0, long arg1);

    void onCapMsg(int arg0, int arg1, int arg2, int arg3, ByteBuffer buffer, long arg5);
}
