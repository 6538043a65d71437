/*
 * Receives the token response for an image upload and starts one object upload for each usable
 * token. The JSON "data" object maps each generated key to its token. Each key is looked up in the
 * same map the manager sent, and its file goes to UploadS3Manager.uploadObject together with the
 * shared session and listener. A null response or a missing "data" object is turned into
 * onFailure, which reports STATE_FAILED.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

class TokenResponseListener implements JsonRequestListener {

    final UploadS3Manager manager;
    final HashMap fileMap;
    final UploadStateListener listener;
    final UploadSession session;

    TokenResponseListener(UploadS3Manager manager, HashMap fileMap, UploadStateListener listener, UploadSession session) {
        this.manager = manager;
        this.fileMap = fileMap;
        this.listener = listener;
        this.session = session;
    }

    @Override
    public void onResponse(Object model) {
        // Assumes the request delivers a JSONObject; any other type fails the cast with a
        // ClassCastException.
        handleTokens((JSONObject) model);
    }

    public void handleTokens(JSONObject json) {
        if (json == null) {
            onFailure(new HttpError("获取token数据为空"), -1, "获取token数据为空");
            return;
        }
        // the response carries upload tokens, so only its size is logged
        LogUtils.d("UploadS3Manager", "json length = " + json.length());
        if (json != null) {
            JSONObject optJson = json.optJSONObject("data");
            // A missing or non-object "data" is reported as a failure.
            if (optJson == null) {
                onFailure(new HttpError("获取token数据为空"), -1, "获取token数据为空");
                return;
            }
            // Keys unknown to fileMap, files that no longer exist and empty tokens are all skipped
            // without any callback.
            Iterator iterator = optJson.keys();
            while (iterator.hasNext()) {
                String fileName = (String) iterator.next();
                String token = optJson.optString(fileName);
                File file = (File) fileMap.get(fileName);
                if (file != null && file.exists() && !TextUtils.isEmpty(token)) {
                    manager.uploadObject(file, token, listener, session);
                }
            }
        }
    }

    @Override
    public void onFailure(HttpError e, int code, String msg) {
        // With no listener the failure is dropped; the code and message arguments are not passed
        // on.
        if (listener != null) {
            listener.onError(e, UploadStateListener.STATE_FAILED);
        }
    }
}
