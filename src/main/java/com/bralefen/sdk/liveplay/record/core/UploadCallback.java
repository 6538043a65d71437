/*
 * Receives upload events; status and progress are optional no-ops, while success and error must be
 * implemented.
 */
package com.bralefen.sdk.liveplay.record.core;

public abstract class UploadCallback {
    public void onStatus(String tip) {

    }

    public void onProgress(float progress) {

    }

    public abstract void onSuccess();

    public abstract void onError(String content);

}
