/*
 * Receives player events for one BralefenPlayView and turns them into changes of view state and
 * PlayStateListener calls. It writes the view's package-visible fields: it clears playing and
 * paused, resets the progress position, and stores the frame size before asking the view to
 * relayout. The SurfaceState is held weakly and read when the player needs a surface, either at
 * the start of play or on a zero-size notification.
 */
package com.bralefen.sdk.liveplay.record.play;

import android.view.Surface;

import com.norratro.AudioCapturer;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.liveplay.record.core.RecordControl;
import com.bralefen.sdk.liveplay.record.core.RecordPlayerController;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerCallback implements RecordControl {

    final BralefenPlayView view;
    /**
     * Weak, so the callback alone does not keep the surface state alive; null when the callback is
     * built without one.
     */
    WeakReference<SurfaceState> surfaceHolder;
    /**
     * Starts false and is only read here; when true, preparation also runs the frame-size handling
     * with the prepare arguments.
     */
    AtomicBoolean prepareRequested;

    public PlayerCallback(BralefenPlayView view, SurfaceState surfaceState, AudioCapturer ac) {
        this.view = view;
        surfaceHolder = null;
        prepareRequested = new AtomicBoolean(false);
        if (surfaceState != null) {
            surfaceHolder = new WeakReference<SurfaceState>(surfaceState);
        }
    }

    /**
     * Stops the player and clears the view's playing flag; a null player is skipped.
     */
    private void stopPlayer(RecordPlayerController player) {
        if (player != null) {
            player.stop();
            view.playing = false;
        }
    }


    /**
     * Starts playback after preparation unless the view is paused, so a pause() issued before
     * preparation leaves the media ready but not started.
     */
    @Override
    public void startRecordWithSize(RecordPlayerController player, int sec_msec, int min) {
        LogUtils.d(BralefenPlayView.TAG, "onPrepared()" + player.getWidth());
        if (prepareRequested.get()) {
            switchRecord(player, sec_msec, min);
        }
        if (player != null && !view.isPaused()) {
            LogUtils.d(BralefenPlayView.TAG, "onPrepared()  + start");
            player.start();
        }
    }


    /**
     * Resets the position and the play flags. Completion, reported as a progress tick of total
     * over total followed by onCompletion, is sent only when player.getWidth() returns 0.
     */
    @Override
    public void pauseRecord(RecordPlayerController player) {

        LogUtils.d(BralefenPlayView.TAG, "onCompletion() style " + player.getWidth());
        stopPlayer(player);
        view.playWidth = 0;
        view.paused = false;
        view.playing = false;
        if (view.stateListener != null) {
            if (player.getWidth() == 0) {
                view.stateListener.onProgress(view.playHeight, view.playHeight);
                view.stateListener.onCompletion();
            }
        }
    }


    /**
     * When sec_msec is 0, the stored surface is handed to the player with zero size.
     */
    @Override
    public void startRecordAt(RecordPlayerController player, int sec_msec) {
        LogUtils.d(BralefenPlayView.TAG, "onBeginPlay()" + "=" + player.getWidth());
        if (sec_msec == 0) {
            if (surfaceHolder != null) {
                SurfaceState holder = surfaceHolder.get();
                player.setSurface(player.getHeight(), holder.getSurface(), 0, 0, 0);
            }
        }
    }


    /**
     * Only forwards onPlaySuccess; the view's flags stay as they are.
     */
    @Override
    public void startRecord(RecordPlayerController player) {
        LogUtils.d(BralefenPlayView.TAG, "onPlaySuccess()");
        if (view.stateListener != null) {
            LogUtils.d(BralefenPlayView.TAG, "onPlaySuccess1()");
            view.stateListener.onPlaySuccess();
        }
    }


    @Override
    public void resumeRecord(RecordPlayerController player, int sec_msec) {

    }


    /**
     * Handled as an error: the player is stopped, and width and height are forwarded as onError's
     * errorType and param.
     */
    @Override
    public void updateRecord(RecordPlayerController player, int width, int height) {
        LogUtils.d(BralefenPlayView.TAG, "onErr() style " + player.getWidth());
        stopPlayer(player);
        if (view.stateListener != null) {
            view.stateListener.onError(width, height);
        }
    }


    @Override
    public void switchRecord(RecordPlayerController player, int width, int height) {
        LogUtils.d(BralefenPlayView.TAG, "onVideoSizeChanged = " + width + "," + height);
        // A new frame size is always recorded. The layout is updated here only once the view has
        // been measured; before that, onLayout applies the stored size.
        if (view.frameWidth != width || view.frameHeight != height) {
            view.frameWidth = width;
            view.frameHeight = height;
            if (view.viewWidth != 0 && view.viewHeight != 0) {
                view.updateLayout();
            }
            if (view.stateListener != null) {
                view.stateListener.onVideoSizeChanged(width, height);
            }

        }
        // Without a surface state, only the frame-size handling above applies.
        if (surfaceHolder == null)
            return;
        SurfaceState holder = surfaceHolder.get();
        // A 0x0 size hands the stored surface to the player again, when there is one.
        if (width == 0 && height == 0) {
            // query surface
            LogUtils.d(BralefenPlayView.TAG, "onCtrlVideoSizeChanged width:0 height:0 query surface");
            Surface surface = holder.getSurface();
            if (surface != null) {
                player.setSurface(player.getHeight(), surface, 0, 0, 0);
            }
        }
    }


    @Override
    public void setMode(int mode) {

    }


    /**
     * Always reports true.
     */
    @Override
    public boolean isRecording() {
        return true;
    }


    /**
     * Forwards onStop only; the player and the view's flags are left untouched.
     */
    @Override
    public void stopRecord() {
        if (view.stateListener != null) {
            view.stateListener.onStop();
        }
    }
}
