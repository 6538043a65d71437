/*
 * Plays a recorded replay through a LiveCloudPlayer, as one shared instance built on BasePlayer.
 * doStartPlay plays at once when a replay URL is known; otherwise it queries the feed service by
 * relate id. ReplayInfoListener stores the returned URL, and ReplayStartTask then runs
 * startPlayImpl on the UI thread. The querying flag, shared with that listener, allows one query
 * at a time. stopPlay reports watch time, clears the URL and cancels any pending query.
 */
package com.bralefen.sdk.liveplay.replay2;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.LiveCloud.LiveCloudUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpTask;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.qihoo.livecloud.LiveCloudPlayer;
import com.qihoo.livecloud.OnLiveCloudCallback;
import com.qihoo.livecloud.tools.Stats;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 回放播放管理，没有回放地址时按 relateId 查询
 */
public class ReplayManager extends BasePlayer {

    private static final ReplayManager instance = new ReplayManager();

    public static ReplayManager getInstance() {
        return instance;
    }

    /**
     * Set by queryReplayInfo, and cleared by ReplayInfoListener on either outcome and by
     * cancelQuery. While it is true, new queries are skipped.
     */
    final AtomicBoolean querying = new AtomicBoolean(false);
    /**
     * Set from the query reply and reset to "" by stopPlay, so the next play after a stop fetches
     * the URL again.
     */
    String replayUrl;
    /**
     * Optional; each use checks it for null.
     */
    ReplayListener listener;

    /**
     * Kept so cancelQuery can cancel a request that is still in flight.
     */
    private HttpTask queryTask;

    @Override
    protected void doStartPlay() {
        // 录像
        String param = String.format("relateId=%s, url=%s", relateId, replayUrl);
        LogUtils.d("liveplay", "ReplayManager doStartPlay " + param);
        if (!TextUtils.isEmpty(replayUrl)) {
            startPlayImpl();
        } else {
            queryReplayInfo(relateId);
        }
    }

    @Override
    protected void parseParameter(Bundle bundle) {
        // 录像
        super.parseParameter(bundle);
        LogUtils.f("liveplay", "ReplayManager parseParameter param=" + bundle);
        // A non-empty "replayId" overrides relateId after the base class has parsed the bundle. A
        // missing or empty one leaves relateId as it was.
        String replayId = bundle.getString("replayId");
        if (!TextUtils.isEmpty(replayId)) {
            this.relateId = replayId;
        }
    }

    @Override
    protected void startPlayImpl() {
        // 录像
        LogUtils.d("liveplay", "ReplayManager startPlayImpl player="
                + player + ", url=" + replayUrl);
        // Builds a player only when none exists and a URL is known. A repeated call, such as the
        // task queued after a query, therefore adds no second player.
        if (player == null && !TextUtils.isEmpty(replayUrl)) {
            player = new LiveCloudPlayer(AppConfig.getAppContext());
            if (display != null) {
                player.setDisplay(display);
            }
            startTime = System.currentTimeMillis();
            // Loads the config for this relateId before it is logged and passed to
            // Stats.userStart.
            applyReplayConfig();
            LogUtils.f("liveplay", "ReplayManager startPlayImpl "
                    + "sid=" + config.getSid() + ", uid=" + config.getUid()
                    + ", cid=" + config.getCid()
                    + ", net=" + config.getNet() + ", sn=" + config.getSn());
            Stats.userStart(config.getSid(),
                    config.getUid(), config.getCid(), config.getNet(),
                    config.getSn());

            applyDataSource();

            player.setOnLiveCloudCallback(cloudCallback);
            player.prepareAsync();
        }
    }

    private void applyDataSource() {
        LogUtils.f("liveplay", "ReplayManager setDataSource "
                + "url=" + replayUrl + ", type=" + 2);
        player.setDataSource(replayUrl, 2);
    }

    private void applyReplayConfig() {
        config = LiveCloudUtils.getReplayConfig(AppConfig.getAppContext(),
                relateId);
        player.setConfig(config);
    }

    private final OnLiveCloudCallback cloudCallback = new ReplayPlayerCallback(this);

    private void queryReplayInfo(final String relateId) {
        String param = String.format("relateId=%s", relateId);
        LogUtils.d("liveplay", "ReplayManager queryReplayInfo " + param);
        if (!TextUtils.isEmpty(relateId)) {
            // getAndSet checks and claims the flag in one step, so two calls racing here cannot
            // both start a request.
            if (querying.getAndSet(true)) {
                LogUtils.d("liveplay", "ReplayManager queryReplayInfo "
                        + " mQueryingLiveInfo = " + querying);
            } else {
                String url = String.format("%s&relateid=%s&type=replay",
                        HttpConstant.FEED.getFeed, relateId);
                LogUtils.d("liveplay", "ReplayManager queryReplayInfo "
                                + " url = " + url);
                ModelRequestListener listener = new ReplayInfoListener(this, relateId);
                queryTask = HttpClient.addRequest(new ModelRequest(url, listener));
            }
        }
    }

    @Override
    public boolean stopPlay() {
        LogUtils.d("liveplay", "ReplayManager stopPlay relateId=" + relateId);
        // Copied before super.stopPlay, so the watch-time event uses the relate id held at the
        // moment of stopping.
        String relateId = this.relateId;
        boolean success = super.stopPlay();
        if (success) {
            // Sent only when the base stop succeeded. The elapsed time is measured from the
            // startTime set in startPlayImpl.
            EventAgentWrapper.Replay.onReplayWatchTimeEvent(AppConfig.getAppContext()
                    , config.getUid(), relateId, System.currentTimeMillis() - startTime);
        }
        replayUrl = "";
        cancelQuery();
        return success;
    }

    private void cancelQuery() {
        if (queryTask != null) {
            queryTask.cancel();
            queryTask = null;
        }
        // Cleared even when no task was held, so a later doStartPlay can query again.
        querying.getAndSet(false);
    }

    public void setListener(ReplayListener listener) {
        this.listener = listener;
    }
}
