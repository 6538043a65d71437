/*
 * Serves as the entry point for a download. With a non-null callback, it logs the file and builds
 * a NetWorkWarn from two string resources and a DownloadContinueListener, which starts the
 * download if the user continues. A null callback returns without a warning or a download.
 */
package com.bralefen.sdk.base.download;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.views.NetWorkWarn;

public class DownloadProxy implements KeepProguard {


    public static void proxy(Context context, String id, String location, String url, DownloadProxy.Callback callback) {
        if (callback == null) {
            return;
        }
        LogUtils.f("download", "download file=" + location);
        new NetWorkWarn(
                context,
                R.string.hj_ui_traffic_download,
                R.string.hj_ui_traffic_ok,
                new DownloadContinueListener(context,
                        id,
                        location,
                        url,
                        callback));
    }

    /**
     * onHandle runs on the download worker thread after a successful transfer, and its return
     * becomes the result. onContinue follows only a result of 0 in the foreground, and onCancel
     * follows every other outcome, including declining the warning.
     */
    public interface Callback extends KeepProguard {

        int onHandle(Context context, String id, String location);

        void onContinue();

        void onCancel();
    }
}
