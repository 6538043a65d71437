/*
 * Takes a JSON reply whose data object maps file keys to upload URLs. For each entry it looks the
 * key up in the file map it was given and starts an object upload through
 * manager.requestObjectUpload. An entry is skipped without notice when its key has no file in the
 * map, the file no longer exists on disk, or the URL is blank.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

class UrlMapListener implements JsonRequestListener {

        final UploadS3Manager manager;
        final HashMap fileMap;
        final int mode;
        final UploadStateListener callback;

        UrlMapListener(UploadS3Manager manager, HashMap fileMap, int mode, UploadStateListener callback) {
            this.manager=manager;
            this.fileMap = fileMap;
            this.mode = mode;
            this.callback = callback;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((JSONObject) response);
        }

        public void handleResponse(JSONObject json) {
            if (json != null) {
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    // A reply without a data object goes through onFailure with status -1, which
                    // reaches the listener as task type 1.
                    onFailure(new HttpError("获取token数据为空"), -1, "获取token数据为空");
                    return;
                }
                Iterator<String> iterator = data.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String url = data.optString(key);
                    File file = (File) fileMap.get(key);
                    // Each matching key starts its own request, and all of them share the same
                    // listener and mode.
                    if (file != null && file.exists()) {
                        if (!TextUtils.isEmpty(url)) {
                            manager.requestObjectUpload(key, file, url, mode, callback);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(HttpError error, int statusCode, String response) {
            if (callback != null) {
                callback.onError(error, 1);
            }
        }
    }
