/*
 * Ties the player view to the VideoSource singleton. When the view starts, this fragment is
 * attached and play begins with playArgs; the background check stops play and detaches.
 */
package com.bralefen.sdk.liveplay.replay;

import com.bralefen.sdk.liveplay.replay2.VideoSource;
import com.bralefen.sdk.liveplay.ui.base.PlayBaseFragment;
import com.qihoo.livecloud.view.LiveCloudPlayView;

public class ReplayPlayFragment extends PlayBaseFragment {

    @Override
    public void onPlayViewStart(LiveCloudPlayView view) {
        VideoSource.getInstance().attachPlayFragment(this);
        VideoSource.getInstance().startPlay(getActivity(), playArgs, view);
    }

    @Override
    public boolean isKeepPlayingInBackground() {
        // Play is stopped before detaching, and the result is whatever detachPlayFragment reports.
        VideoSource.getInstance().stopPlay();
        return VideoSource.getInstance().detachPlayFragment(this);
    }
}
