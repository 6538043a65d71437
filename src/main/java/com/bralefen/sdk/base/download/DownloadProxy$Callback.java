package com.bralefen.sdk.base.download;

import android.content.Context;

import com.bralefen.sdk.hjbase.base.KeepProguard;

/**
 * onHandle runs on the AsyncTask worker thread, after a download that returned 0.
 */
public interface DownloadProxy$Callback extends KeepProguard {

    int onHandle(Context context, String id, String location);

    void onContinue();

    void onCancel();
}
