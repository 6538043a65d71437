/*
 * Hosts the replay screen. When the extras mark it private, a SecretLiveFragment fills the player
 * container first, and ReplaySecretLiveCallback calls initFragments once it is unlocked; otherwise
 * initFragments runs at once. That places the player and interact fragments and wires the interact
 * fragment to the VideoSource singleton, both as player control and as play listener. onDestroy
 * undoes that wiring, and Back leaves full screen before leaving the activity.
 */
package com.bralefen.sdk.liveplay.replay;

import android.os.Bundle;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.liveinteract.secretlive.SecretLiveFragment;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.replay2.LivePlayListener;
import com.bralefen.sdk.liveplay.replay2.VideoSource;
import com.bralefen.sdk.liveplay.ui.base.PlayBaseActivity;

public class ReplayActivity extends PlayBaseActivity {

    private static final String TAG = "ReplayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hj_ui_liveplay_activity_liveplay);
        // The extras are copied into one Bundle that is shared by both fragments and the unlock
        // callback.
        Bundle bundle = new Bundle(getIntent().getExtras());
        boolean isPrivacy = bundle.getBoolean("is_privacy", false);
        LogUtils.d(TAG, "onCreate:param :", bundle, "isPrivacy:", isPrivacy);
        if (isPrivacy) {
            SecretLiveFragment secretLiveFragment = new SecretLiveFragment();
            secretLiveFragment.setLiveType(2);
            secretLiveFragment.setInfo(bundle);
            secretLiveFragment.setSecretLiveCallback(new ReplaySecretLiveCallback(this, bundle, secretLiveFragment));
            getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveplay, secretLiveFragment).commit();
        } else {
            initFragments(bundle);
        }

    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only exits full screen; a further press finishes normally.
        if (VideoSource.getInstance().isFullScreen()) {
            VideoSource.getInstance().switchFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Package-private so ReplaySecretLiveCallback can call it after unlock. Both fragments get the
     * same bundle, and the interact fragment is registered on the singleton, so it must be removed
     * again in onDestroy.
     */
    final void initFragments(Bundle bundle) {
        ReplayPlayFragment playerFragment = new ReplayPlayFragment();
        playerFragment.setPlayArgs(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveplay, playerFragment).commit();
        mInteractFragment = new ReplayInteractFragment();
        mInteractFragment.setInfo(bundle);
        mInteractFragment.addListener(this);
        ((ReplayInteractFragment) mInteractFragment).setPlayerControl(VideoSource.getInstance());
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveinteract, mInteractFragment).commit();
        VideoSource.getInstance().addLivePlayListener((LivePlayListener) mInteractFragment);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the singleton; otherwise VideoSource would go on holding and calling a
        // destroyed fragment.
        VideoSource.getInstance().removeLivePlayListener((ReplayInteractFragment) mInteractFragment);
        super.onDestroy();
        // Drops the player control reference so the fragment no longer holds the singleton.
        if (null != mInteractFragment) {
            ((ReplayInteractFragment) mInteractFragment).setPlayerControl(null);
        }
    }
}
