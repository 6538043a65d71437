/*
 * Builds a LiveCloudPlayer on the fragment's play view and prepares it asynchronously.
 * LivePlayerCallback starts it once it is prepared. When the base class asks about background
 * playback, the player is stopped, released and cleared.
 */
package com.bralefen.sdk.liveplay.ui;

import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.liveplay.ui.base.PlayBaseFragment;
import com.qihoo.livecloud.LiveCloudPlayer;
import com.qihoo.livecloud.view.LiveCloudPlayView;

/**
 * Plays the live stream of the room (the card's sn) on the fragment's view; stops when the room is left.
 */
public class LivePlayFragment extends PlayBaseFragment {

    LiveCloudPlayer player;

    @Override
    protected void onPlayViewStart(LiveCloudPlayView playView) {
        // An existing player blocks a second one, so repeated view starts keep the first player.
        if (playArgs == null || playView == null || player != null) {
            return;
        }
        player = new LiveCloudPlayer(getActivity());
        player.setDisplay(playView);
        player.setOnLiveCloudCallback(new LivePlayerCallback(this));
        FocusInfo info = playArgs.getParcelable("focusinfo");
        // A missing card or feed gives a null source.
        String sn = info == null || info.feed == null ? null : info.feed.sn;
        player.setDataSource(sn, 1);
        player.prepareAsync();
    }

    @Override
    protected boolean isKeepPlayingInBackground() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        return false;
    }
}
