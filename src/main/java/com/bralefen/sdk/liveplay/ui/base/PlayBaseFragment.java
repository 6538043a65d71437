/*
 * Base fragment for a play screen. It shows a background image taken from its arguments and keeps
 * the video layout hidden until a partner channel is created, then swaps the two views. Subclasses
 * start playback through onPlayViewStart, which is called from onStart and from restorePlayback.
 * They can also override isKeepPlayingInBackground, which onStop calls. setPlayArgs may be called
 * again on a live fragment; restorePlayback then puts the views back to the background state and
 * starts play again.
 */
package com.bralefen.sdk.liveplay.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.thread.ThreadHelper;
import com.bralefen.sdk.imageloader.ImageHelper;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.replay2.LivePlayListener;
import com.qihoo.livecloud.view.LiveCloudPlayView;

public class PlayBaseFragment extends Fragment implements LivePlayListener {

    /**
     * Read for its "background" key when the view is built and on restore; when it is null, no
     * background image is loaded.
     */
    protected Bundle playArgs;

    private ImageView backgroundView;

    private LiveCloudPlayView videoView;

    private View videoLayout;

    /**
     * Becomes true once setPlayArgs is called a second time, and nothing in this class resets it;
     * restorePlayback does nothing until it is set.
     */
    private boolean argsReplaced = false;

    public void setPlayArgs(Bundle args) {
        if (playArgs != null) {
            argsReplaced = true;
        }
        playArgs = args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("liveplay", "PlayBaseFragment onCreateView this=" + this);
        View view = inflater.inflate(R.layout.hj_ui_liveplay_fragment_liveplay, null);
        backgroundView = (ImageView) view.findViewById(R.id.image_bg);
        if (playArgs != null) {
            final String background = playArgs.getString("background");
            ImageHelper.displayImage(background, backgroundView);
        }
        videoLayout = view.findViewById(R.id.video_layout);
        videoView = (LiveCloudPlayView) view.findViewById(R.id.gl2_video_view);
        // The video layout starts invisible, so only the background shows until showVideo runs.
        videoLayout.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("liveplay", "PlayBaseFragment onStart this=" + this);
        // The hook runs on every onStart, so coming back from the background starts playback again
        // through the subclass.
        onPlayViewStart(videoView);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("liveplay", "PlayBaseFragment onStop this=" + this);
        isKeepPlayingInBackground();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("liveplay", "PlayBaseFragment onDestroyView this=" + this);
    }

    protected void onPlayViewStart(LiveCloudPlayView playView) {
    }

    protected boolean isKeepPlayingInBackground() {
        return true;
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    @Override
    public void onCreatePartnerChannel() {
        // The swap is posted through ThreadHelper.runOnUiThread because showVideo changes view
        // visibility.
        ThreadHelper.runOnUiThread(new ShowVideoTask(this));
    }

    @Override
    public void onCommentShown(boolean hasComment) {
    }

    @Override
    public void onFullScreenToggled(boolean isFullscreen) {
    }

    @Override
    public void onFullScreenStateChanged(boolean isFullscreen) {
    }

    @Override
    public void onSecondaryProgressUpdate(int position, int bufferingPercentage) {
    }

    @Override
    public void onLiveEnded() {
    }

    /**
     * Needs onCreateView to have run first, since both views are used here without null checks.
     */
    final void showVideo() {
        videoLayout.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.INVISIBLE);
    }

    public void restorePlayback() {
        // Only a replaced argument bundle triggers a reset; the views are null-checked because
        // they exist only after onCreateView.
        if (argsReplaced) {
            if (videoLayout != null) videoLayout.setVisibility(View.INVISIBLE);
            if (backgroundView != null) {
                backgroundView.setVisibility(View.VISIBLE);
                if (playArgs != null) {
                    ImageHelper.displayImage(playArgs.getString("background"), backgroundView);
                }
            }
            // The hooks run in the same order as onStop and then onStart, so playback restarts
            // with the new arguments.
            isKeepPlayingInBackground();
            onPlayViewStart(videoView);
        }
    }

}
