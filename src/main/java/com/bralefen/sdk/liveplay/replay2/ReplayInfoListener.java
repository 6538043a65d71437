/*
 * Handles the reply to ReplayManager's replay-info query, and clears the manager's querying flag
 * on both success and failure so a later query can run. A reply is used only when feed and relay
 * are both present and the feed's relate id matches the one queried. Then the manager's listener
 * gets the info and the feed's m3u8 becomes the replay URL. If that URL is not empty, a
 * ReplayStartTask starts playback on the UI thread.
 */
package com.bralefen.sdk.liveplay.replay2;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.thread.ThreadHelper;
import com.bralefen.sdk.hjdata.bean.FocusInfo;

class ReplayInfoListener implements ModelRequestListener<FocusInfo> {

    final ReplayManager replay;
    final String relateId;

    ReplayInfoListener(ReplayManager replay, String relateId) {
        this.replay = replay;
        this.relateId = relateId;
    }

    @Override
    public void onResponse(FocusInfo response) {
        LogUtils.f("liveplay", "queryReplayInfo "
                + " onResponse info=" + response);
        replay.querying.getAndSet(false);
        if (response != null && response.feed != null
                && response.relay != null) {
            // 最新的录像信息
            if (!TextUtils.equals(response.feed.relateid, relateId)) {
                LogUtils.d("liveplay", "ReplayManager queryReplayInfo "
                        + " onResponse err 2");
            } else {
                // The listener receives the info before playback is scheduled, even when the feed
                // has no m3u8.
                if (replay.listener != null) {
                    replay.listener.onReplayInfo(response, relateId);
                }
                // The URL is stored even when empty, so a later doStartPlay finds no URL and
                // queries again.
                replay.replayUrl = response.feed.m3u8;
                if (!TextUtils.isEmpty(replay.replayUrl)) {
                    ThreadHelper.runOnUiThread(new ReplayStartTask(this));
                } else {
                    LogUtils.f("liveplay", "ReplayManager queryReplayInfo"
                            + " onResponse err 3 mReplayUrl=" + replay.replayUrl);
                }
            }
        } else {
            LogUtils.d("liveplay", "ReplayManager queryReplayInfo "
                    + " onResponse err 1");
        }
    }

    @Override
    public void onFailure(HttpError errInfo, int errno, String errmsg) {
        LogUtils.f("liveplay", "ReplayManager queryReplayInfo onFailure errno="
                + errno + ", msg=" + errmsg + ", e=" + errInfo.getMessage());
        replay.querying.getAndSet(false);
    }
}
