/*
 * Satisfies the player's callback interface by writing each event and its code to the debug log,
 * all under one tag. None of its methods changes any state or calls back into other code.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.bralefen.sdk.base.utils.LogUtils;
import com.interf.PlayerCallback;

/**
 * The source callback RecordPlayerController creates its player with; the player's states reach
 * the controller through PlayerListenerAdapter, so these are only logged.
 */
class LoggingPlayerCallback implements PlayerCallback {
    final RecordPlayerController controller;

    LoggingPlayerCallback(RecordPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onStarted(int code) {
        LogUtils.d("RecordPlayerController", "onStarted:", code);
    }

    @Override
    public void onInfo(int code) {
        LogUtils.d("RecordPlayerController", "onInfo:", code);
    }

    @Override
    public void onPaused(int code) {
        LogUtils.d("RecordPlayerController", "onPaused:", code);
    }

    @Override
    public void onStopped(int code) {
        LogUtils.d("RecordPlayerController", "onStopped:", code);
    }

    @Override
    public void onError(int code) {
        // An error is logged like every other event, with no stop or retry here.
        LogUtils.d("RecordPlayerController", "onError:", code);
    }

    @Override
    public void onResumed(int code) {
        LogUtils.d("RecordPlayerController", "onResumed:", code);
    }
}
