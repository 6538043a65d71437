/*
 * Receives replay events: errors, size and buffering updates from ReplayPlayerCallback, and
 * fetched info from ReplayInfoListener.
 */
package com.bralefen.sdk.liveplay.replay2;

import com.bralefen.sdk.hjdata.bean.FocusInfo;

public interface ReplayListener {
    void onError(int what, long extra);

    void onSizeChanged(int width, int height);

    void onReplayInfo(FocusInfo info, String relateId);

    void onBufferingUpdate(int percent, int seek);
}
