/*
 * Keeps one shared replay controller that starts and steers the ReplayManager singleton and fans
 * its events out. Full-screen changes go to every registered LivePlayListener, while errors, size,
 * buffering, replay info and due chat messages go to the single overlay ReplayListener. Attaching
 * a play fragment both remembers it and registers it as a LivePlayListener. startPlay installs
 * this object as the manager's listener and a VideoSourceCallback as its play listener before
 * starting, so later callbacks arrive here; each is forwarded only while an overlay listener is
 * set.
 */
package com.bralefen.sdk.liveplay.replay2;

import android.app.Activity;
import android.os.Bundle;

import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.replay.ReplayManagerListener;
import com.bralefen.sdk.liveplay.ui.base.PlayBaseFragment;
import com.qihoo.livecloud.view.LiveCloudPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * The replay source of the play screen: drives ReplayManager and hands its events to the play
 * fragment and the overlay (LivePlayListener) and to the overlay's ReplayListener.
 */
public class VideoSource implements PlayerControl, com.bralefen.sdk.liveplay.replay2.ReplayListener {

    /**
     * The overlay's side of the replay: info, player errors, size, buffering, replayed chat.
     */
    public interface ReplayListener extends ReplayManagerListener {
        void onBufferingUpdate(int percent, int seek);

        void onSizeChanged(int width, int height);

        void onError(int what, long extra);
    }

    /**
     * Eagerly created singleton, so every caller shares the same listener list, attached fragment
     * and full-screen flag.
     */
    private static final VideoSource instance = new VideoSource();

    public static VideoSource getInstance() {
        return instance;
    }

    /**
     * addLivePlayListener keeps this list free of nulls and duplicates, and notification walks a
     * copy of it.
     */
    final List<LivePlayListener> livePlayListeners = new ArrayList<>();
    /**
     * Holds one overlay listener at a time: setting another replaces it, and null makes every
     * forwarding method below do nothing.
     */
    ReplayListener replayListener;
    private PlayBaseFragment playFragment;
    private boolean fullScreen;

    public void addLivePlayListener(LivePlayListener listener) {
        if (listener != null && !livePlayListeners.contains(listener)) {
            livePlayListeners.add(listener);
        }
    }

    public void removeLivePlayListener(LivePlayListener listener) {
        livePlayListeners.remove(listener);
    }

    public void setReplayListener(ReplayListener listener) {
        replayListener = listener;
    }

    public void attachPlayFragment(PlayBaseFragment fragment) {
        playFragment = fragment;
        // Registering the fragment as a listener is what makes it receive full-screen toggles.
        addLivePlayListener(fragment);
    }

    /**
     * @return true when fragment was the attached one.
     */
    public boolean detachPlayFragment(PlayBaseFragment fragment) {
        // The fragment is removed from the listener list even when a different fragment is
        // attached, so a stale fragment stops receiving toggles.
        removeLivePlayListener(fragment);
        if (playFragment == fragment) {
            playFragment = null;
            return true;
        }
        return false;
    }

    public void startPlay(Activity activity, Bundle args, LiveCloudPlayView view) {
        ReplayManager manager = ReplayManager.getInstance();
        // Both listeners are installed before startPlay, so events the manager raises once
        // playback begins reach this object.
        manager.setListener(this);
        manager.setPlayListener(new VideoSourceCallback(this));
        manager.startPlay(args, view);
    }

    public boolean stopPlay() {
        return ReplayManager.getInstance().stopPlay();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void switchFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (LivePlayListener listener : new ArrayList<>(livePlayListeners)) {
            listener.onFullScreenToggled(isFullScreen);
        }
    }

    @Override
    public void pause() {
        ReplayManager.getInstance().pause();
    }

    @Override
    public void resume(int position) {
        // The seek comes first and start second, so playback resumes at position rather than where
        // it was paused.
        ReplayManager.getInstance().seekTo(position);
        ReplayManager.getInstance().start();
    }

    /**
     * Replayed chat messages whose time has come.
     */
    public void dispatchChats(List<ChatBean> chats, int count) {
        if (replayListener != null) {
            replayListener.onReplayChats(chats, count);
        }
    }

    @Override
    public void onError(int what, long extra) {
        if (replayListener != null) {
            replayListener.onError(what, extra);
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (replayListener != null) {
            replayListener.onSizeChanged(width, height);
        }
    }

    @Override
    public void onReplayInfo(FocusInfo info, String relateId) {
        if (replayListener != null) {
            replayListener.onGetReplayInfo(info, relateId);
        }
    }

    @Override
    public void onBufferingUpdate(int percent, int seek) {
        if (replayListener != null) {
            replayListener.onBufferingUpdate(percent, seek);
        }
    }
}
