package com.bralefen.sdk.base.resource;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;

import org.json.JSONObject;

/**
 * Stores the fetched resource config (pref "resource.config") for getResourceItem; a failed fetch
 * keeps the config stored before.
 */
class ResourceLoader implements JsonRequestListener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        // A reply without "errno" counts as 0 and replaces the stored config. A non-zero errno
        // keeps the old config.
        if (response != null && response.optInt("errno", 0) == 0) {
            PreferenceManager.setString("resource.config", response.toString());
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d(ResourceHelper.TAG, "resource config failed: " + errno + " " + msg);
    }
}
