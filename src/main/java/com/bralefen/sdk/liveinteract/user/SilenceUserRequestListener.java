package com.bralefen.sdk.liveinteract.user;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

/**
 * Result of silencing the card's user in the room: the card closes on success; a failure shows
 * the server's message or a retry hint.
 */
class SilenceUserRequestListener implements ModelRequestListener<BaseBean> {
    final DialogUserProfileManager manager;

    SilenceUserRequestListener(DialogUserProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(BaseBean bean) {
        // Nothing is shown once the activity is gone. The toast uses the app context, not the
        // activity.
        if (!manager.isActivityInvalid()) {
            ToastUtils.showShort(AppConfig.getAppContext(), "已禁言");
            manager.hiddenDialog();
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        if (!manager.isActivityInvalid()) {
            // An empty server message falls back to the fixed retry hint.
            ToastUtils.showShort(AppConfig.getAppContext(), TextUtils.isEmpty(msg) ? "禁言失败，请稍后重试" : msg);
        }
    }
}
