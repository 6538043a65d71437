/*
 * Translates media player events into calls on the owning controller's RecordControl listener, so
 * the recorder starts, pauses, resumes, switches or stops as playback moves. Every forwarding call
 * is skipped while no listener is set. The player and the controller passed to the listener are
 * held through weak references.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.view.SurfaceHolder;

import com.bralefen.sdk.base.utils.LogUtils;
import com.interf.PlayerEventListener;
import com.evsano.MediaPlayerWrapper;

import java.lang.ref.WeakReference;

/**
 * 播放器事件监听器，将播放器事件转发给录制控制接口
 */
class PlayerListenerAdapter implements PlayerEventListener {
    final RecordPlayerController owner;

    WeakReference<MediaPlayerWrapper> playerRef                 = null;
    WeakReference<RecordPlayerController> controllerRef         = null;

    /**
     * owner supplies recordListener, which is read at each event, so a later setRecordListener
     * takes effect. The second controller is the one handed to the listener; initPlayer passes the
     * same instance for both.
     */
    public PlayerListenerAdapter(RecordPlayerController controller,RecordPlayerController player, MediaPlayerWrapper mediaPlayerWrapper) {
        this.owner = controller;
        this.playerRef = null;
        this.controllerRef = null;

        this.controllerRef = new WeakReference<>(player);
        this.playerRef = new WeakReference<>(mediaPlayerWrapper);
    }

    @Override
    public void onCtrlPrepared() {
        MediaPlayerWrapper player = playerRef.get();
        if (owner.recordListener != null) {
            ///以播放器视频长宽开始录制
            owner.recordListener.startRecordWithSize(controllerRef.get(), player.getVideoWidth(), player.getVideoHeight());
        }
    }

    @Override
    public void onCtrlCompletion() {
        if (owner.recordListener != null){
            owner.recordListener.pauseRecord(controllerRef.get());
        }
    }

    @Override
    public void onCtrlStart() {
        if (owner.recordListener != null){
            // Playback start is forwarded to the listener as stopRecord.
            owner.recordListener.stopRecord();
        }
    }

    @Override
    public void onCtrlSizeChanged(int width, int height) {

        MediaPlayerWrapper player = playerRef.get();
        LogUtils.d(RecordPlayerController.TAG, "onCtrlVideoSizeChanged width " + width + " height " + height);
        if (owner.recordListener != null){
            owner.recordListener.switchRecord(controllerRef.get(), width, height);
        }
    }

    @Override
    public void onCtrlProgress(int progress) {
    }

    @Override
    public void onCtrlSurfaceCreated(SurfaceHolder arg0) {
        // do nothing
    }

    @Override
    public void onCtrlVideoSizeChanged(int width, int height, int sar_width, int sar_height) {
        // ignore
    }

    @Override
    public void onCtrlTimeUpdate(int type, int extra, long arg1, long arg2) {
        // ignore
    }

    @Override
    public boolean onCtrlInfo(int what, int extra) {
        // Only info codes 3, 19 and 20 are acted on, and their meaning is shown only by the log
        // text. Code 19 passes extra to startRecordAt, and code 20 passes it to resumeRecord.
        // Every code returns true.
        switch (what)
        {
            case 3:
                LogUtils.d(RecordPlayerController.TAG, "NTFY_PLAY_SUCCESS");
                if (owner.recordListener != null){
                    owner.recordListener.startRecord(controllerRef.get());
                }
                break;
            case 19:
                LogUtils.d(RecordPlayerController.TAG, "begin play============== " + extra);
                if (owner.recordListener != null)
                    owner.recordListener.startRecordAt(controllerRef.get(),extra);
                break;
            case 20:
                LogUtils.d(RecordPlayerController.TAG, "NTFY_FREE_CAPTURE");
                if (owner.recordListener != null)
                    owner.recordListener.resumeRecord(controllerRef.get(),extra);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onCtrlError(int code, int extra) {
        ///播放器内部发生错误，通知录制控制模块
        if (owner.recordListener != null){
            // Player errors go to updateRecord with code and extra unchanged, and true is returned
            // whether or not a listener exists.
            owner.recordListener.updateRecord(controllerRef.get(), code, extra);
        }
        return true;
    }

    @Override
    public boolean onCtrlIsCanStart() {
        // Without a listener set, the player is never held back from starting.
        return owner.recordListener != null ? owner.recordListener.isRecording() : true;
    }
}
