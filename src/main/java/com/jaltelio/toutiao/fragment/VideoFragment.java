/*
 * Hosts the embedded video list and forwards the fragment's lifecycle to it: create with focus on
 * view creation, then resume, pause with focus loss, new intents, destroy and back presses. The
 * list view is found in onViewCreated, so every other forward relies on that having run.
 */
package com.jaltelio.toutiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelio.toutiao.R;
import com.qihoo360.videosdk.exportui.VideoEmbedListView;

/**
 * 视频模块
 */
public class VideoFragment extends BaseFragment{

    private VideoEmbedListView videoListView;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout_ attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoListView = (VideoEmbedListView)view.findViewById(R.id.video_list_view);
        // Focus is given before create, and only onPause takes it away.
        videoListView.callOnFocus(true);
        videoListView.callOnCreate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Here and in the other lifecycle methods, the list is called before the superclass.
        videoListView.callOnNewIntent();
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        videoListView.callOnResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        videoListView.callOnPause();
        videoListView.callOnFocus(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The list is destroyed in onDestroy, not when the fragment's view is destroyed.
        videoListView.callOnDestroy();
        super.onDestroy();
    }

    /**
     * True when the embedded list used the back press; valid only after onViewCreated has run.
     */
    public boolean handleBackPressed() {
        return videoListView.callOnBackPressed();
    }
}
