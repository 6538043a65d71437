package com.bralefen.sdk.liveplay.ui;

import android.os.Bundle;

import com.bralefen.sdk.liveinteract.fragment.BaseInteractFragment;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.ui.base.PlayBaseActivity;

/**
 * The live room: the player below (fg_liveplay), the room overlay above (fg_liveinteract). The
 * extras are the card's content bundle.
 */
public class LivePlayActivity extends PlayBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hj_ui_liveplay_activity_liveplay);
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        LivePlayFragment playerFragment = new LivePlayFragment();
        playerFragment.setPlayArgs(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveplay, playerFragment).commit();
        mInteractFragment = new BaseInteractFragment();
        mInteractFragment.setInfo(bundle);
        mInteractFragment.addListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fg_liveinteract, mInteractFragment).commit();
    }
}
