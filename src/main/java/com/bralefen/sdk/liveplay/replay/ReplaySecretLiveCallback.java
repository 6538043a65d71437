/*
 * Reacts to the SecretLiveFragment outcome for ReplayActivity. Unlocking builds the replay
 * fragments from the saved bundle and removes the lock fragment, while a failed info request shows
 * a toast and closes the activity.
 */
package com.bralefen.sdk.liveplay.replay;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveinteract.secretlive.SecretLiveFragment;
import com.bralefen.sdk.liveplay.R;

class ReplaySecretLiveCallback implements SecretLiveFragment.SecretLiveCallback {

    final ReplayActivity activity;
    final Bundle bundle;
    final SecretLiveFragment fragment;

    ReplaySecretLiveCallback(ReplayActivity activity, Bundle bundle, SecretLiveFragment fragment) {
        this.activity = activity;
        this.bundle = bundle;
        this.fragment = fragment;
    }

    @Override
    public void startLive() {
        // The replay fragments are placed before the lock fragment is removed.
        activity.initFragments(bundle);
        // 解锁后移除 secretLiveFragment，它与播放页共用 fg_liveplay 容器
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @Override
    public void onGetInfoFailure(HttpError error, int errno, String msg) {
        String str = msg;
        // A null or empty message falls back to the generic replay-failed string. The toast uses
        // the app context because the activity finishes right after.
        if (TextUtils.isEmpty(msg)) {
            str = activity.getString(R.string.hj_ui_liveplay_replay_failed);
        }
        ToastUtils.showShort(AppConfig.getAppContext(), str);
        activity.finish();
    }

}
