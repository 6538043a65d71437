package com.bralefen.sdk.liveplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.liveinteract.fragment.BaseInteractFragment;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.login.LoginHelper;
import com.bralefen.sdk.liveplay.record.core.RecordData;
import com.bralefen.sdk.liveplay.record.core.ScreenVideoRecorder;
import com.bralefen.sdk.liveplay.record.view.LiveRecordView;
import com.bralefen.sdk.liveplay.record.view.RecordCallback;
import com.bralefen.sdk.liveplay.ui.base.PlayBaseActivity;

/**
 * The live room: the player below (fg_liveplay), the room overlay above (fg_liveinteract). The
 * extras are the card's content bundle. The record button opens the clip panel (LiveRecordView),
 * which records the player's area through ScreenVideoRecorder and uploads the clip.
 */
public class LivePlayActivity extends PlayBaseActivity implements View.OnClickListener, RecordCallback {

    private LiveRecordView mRecordView;
    private View mRecordButton;
    private String mRelateId;
    private String mAnchorId;
    private String mAnchorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hj_ui_liveplay_activity_liveplay);
        // A copy of the extras, so changes made by the fragments don't reach the intent. It is an
        // empty bundle when there are none, so the reads below never meet null.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        LivePlayFragment playerFragment = new LivePlayFragment();
        playerFragment.setPlayArgs(bundle);
        // The player fragment and the overlay fragment are committed in separate transactions,
        // player first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveplay, playerFragment).commit();
        mInteractFragment = new BaseInteractFragment();
        mInteractFragment.setInfo(bundle);
        mInteractFragment.addListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveinteract, mInteractFragment).commit();

        FocusInfo info = bundle.getParcelable("focusinfo");
        mRelateId = bundle.getString("relateid");
        // Without focusinfo or an author, anchor id and name stay null, and the recorder is set up
        // with them as they are.
        if (info != null && info.author != null) {
            mAnchorId = info.author.uid;
            mAnchorName = info.author.nickname;
        }
        mRecordView = (LiveRecordView) findViewById(R.id.record_view);
        mRecordView.setRecordListener(this);
        mRecordButton = findViewById(R.id.btn_record);
        mRecordButton.setOnClickListener(this);
        // Only the anchor is given here; the watcher's identity is set on each click.
        ScreenVideoRecorder.getInstance().setup(this, mAnchorName, mAnchorId);
    }

    /** The record button: the panel over the player, the clip signed with the watcher's name. */
    @Override
    public void onClick(View v) {
        // Read at click time, so a sign-in made after the screen opened is used.
        ScreenVideoRecorder.getInstance().setUserInfo(LoginHelper.getUserId(), LoginHelper.getUserVerifiedName());
        // The recorded area is the player's container, not the overlay.
        mRecordView.setRecordParams(findViewById(R.id.fg_liveplay), mRelateId, mAnchorId, mAnchorName);
        mRecordView.resetAndShow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the fragments get their results. Every result then reaches the
        // recorder with its request code.
        super.onActivityResult(requestCode, resultCode, data);
        // the screen-capture permission the recorder asked for
        ScreenVideoRecorder.getInstance().onPermissionResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The panel learns that the screen is visible again.
        mRecordView.setActivityStop(false);
    }

    @Override
    protected void onStop() {
        // The panel is told before the activity stops.
        mRecordView.setActivityStop(true);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed and the recorder released before super.onDestroy, so no dialog
        // outlives the window.
        mRecordView.dismissDialogs();
        ScreenVideoRecorder.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPanelShow() {
        // The record button is hidden while the panel is open; onRecordAbandoned shows it again.
        mRecordButton.setVisibility(View.GONE);
    }

    @Override
    public void onUploadProgress(int progress) {
    }

    @Override
    public void onRecordSaved(RecordData recordData) {
    }

    @Override
    public void onRecordStopped(boolean abandon) {
    }

    /** The panel is closed (abandoned, or hidden after a save). */
    @Override
    public void onRecordAbandoned() {
        mRecordButton.setVisibility(View.VISIBLE);
    }

    /** A live stream: its time at the start of the clip is now. */
    @Override
    public long getRecordStartTime() {
        // The wall clock at the moment of the call.
        return System.currentTimeMillis();
    }

    @Override
    public boolean isCleanScreenDisabled() {
        return false;
    }

    @Override
    public void onGoodVideoShow() {
    }
}
