package com.bralefen.sdk.liveplay.replay2;

import android.os.Bundle;

import com.qihoo.livecloud.LiveCloudPlayer;
import com.qihoo.livecloud.OnLiveCloudCallback;
import com.qihoo.livecloud.tools.LiveCloudConfig;
import com.qihoo.livecloud.view.LiveCloudPlayView;

/**
 * One player over the live-cloud player: the subclass finds what to play (doStartPlay) and creates
 * the player (startPlayImpl); player events go to playListener.
 */
public abstract class BasePlayer {

    protected String relateId;
    protected LiveCloudPlayer player;
    protected LiveCloudPlayView display;
    protected LiveCloudConfig config;
    protected long startTime;
    protected OnLiveCloudCallback playListener;

    public void setPlayListener(OnLiveCloudCallback playListener) {
        this.playListener = playListener;
    }

    /**
     * The display is stored before the bundle is read and doStartPlay runs, so the subclass always
     * sees it. A null bundle keeps the previous relateId.
     */
    public void startPlay(Bundle bundle, LiveCloudPlayView display) {
        this.display = display;
        if (bundle != null) {
            parseParameter(bundle);
        }
        doStartPlay();
    }

    protected void parseParameter(Bundle bundle) {
        relateId = bundle.getString("relateid");
    }

    protected abstract void doStartPlay();

    protected abstract void startPlayImpl();

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * @return true when a player was playing and is now released.
     */
    public boolean stopPlay() {
        // Nothing to stop answers false. Because player is then null, start, pause and seekTo do
        // nothing, and a second stopPlay also answers false.
        if (player == null) {
            return false;
        }
        // Playback is stopped before the player is released.
        player.stop();
        player.release();
        player = null;
        return true;
    }
}
