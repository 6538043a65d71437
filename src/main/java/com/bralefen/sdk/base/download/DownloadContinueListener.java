package com.bralefen.sdk.base.download;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.views.NetWorkWarn;

/**
 * Runs after the user accepts the traffic warning from NetWorkWarn. Declining cancels through the
 * proxy callback.
 */
final class DownloadContinueListener
        implements NetWorkWarn.ContinueListener {

    final Context context;
    final String id;
    final String location;
    final String url;
    final DownloadProxy.Callback callback;

    DownloadContinueListener(Context context,
                             String id,
                             String location,
                             String url,
                             DownloadProxy.Callback callback) {
        this.context = context;
        this.id = id;
        this.location = location;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onContinue() {

        DownloadCallback mDownloadCallback = SDKCore.getInstance().mDownloadCallback;

        int code = DownloadManager2.getInstance().start(context,
                id,
                location,
                url,
                new DownloadProxy$1$1(this, mDownloadCallback));
        // Code 7 means a download with this id is already running. The user gets a toast and the
        // proxy callback receives neither continue nor cancel.
        if (code == 7) {
            ToastUtils.showShort(context, context.getString(R.string.hj_ui_traffic_download_background_running));
        }
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
