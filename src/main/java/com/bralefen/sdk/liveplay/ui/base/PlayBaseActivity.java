/*
 * Base activity for play screens. It keeps the screen on and listens for network changes so it can
 * show a toast. It also lets an interact fragment catch back presses and ask for the activity to
 * close. Subclasses set mInteractFragment. onDestroy removes the network listener that onCreate
 * registered, and removes this activity's listener from the fragment.
 */
package com.bralefen.sdk.liveplay.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.bralefen.base.BaseFragmentActivity;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.thread.ThreadHelper;
import com.bralefen.sdk.liveinteract.fragment.BaseInteractFragment;
import com.bralefen.sdk.liveinteract.fragment.LiveInteractListener;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.network.NetworkChangeListener;
import com.bralefen.sdk.network.NetworkMonitor;

public class PlayBaseActivity extends BaseFragmentActivity implements LiveInteractListener, NetworkChangeListener {

    /**
     * Set by subclasses and may stay null, in which case back presses go straight to the default
     * key handling.
     */
    protected BaseInteractFragment mInteractFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NetworkMonitor.getInstance().addNetworkChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        if (mInteractFragment != null) {
            mInteractFragment.removeListener(this);
        }
        NetworkMonitor.getInstance().removeNetworkChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when the fragment reports that it handled it; in every other
            // case the default handling runs.
            if (mInteractFragment != null && mInteractFragment.onBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onInvokeClose() {
        // The close task goes through ThreadHelper.runOnUiThread rather than running inline, so a
        // caller on another thread still reaches the UI thread.
        ThreadHelper.runOnUiThread(new InvokeCloseTask(this));
    }

    @Override
    public void onNetworkChange(int type) {
        // 0: no network, 4: wifi
        if (type == 0) {
            ToastUtils.showShort(this, R.string.hj_ui_network_disabled);
        } else if (type != 4) {
            // Any type other than 0 and 4 reaches this toast; wifi alone shows nothing.
            ToastUtils.showShort(this, R.string.hj_ui_network_3g);
        }
    }

}
