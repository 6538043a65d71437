/*
 * Handles the fly-screen list response by storing the first entry's key and price on the manager
 * and setting its loaded flag. A null response, missing data or list, or an empty list leaves the
 * manager untouched, and failures are ignored.
 */
package com.bralefen.sdk.liveinteract.fly;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the fly-comment cache from the fly-screen list: the first entry's key and price.
 */
class FlyListCallback implements JsonRequestListener<JSONObject> {
    final FlyCommentManager manager;

    FlyListCallback(FlyCommentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject data = response == null ? null : response.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("list");
        JSONObject first = list == null ? null : list.optJSONObject(0);
        if (first == null) {
            return;
        }
        manager.cacheKey = first.optString("key");
        // Missing key or price fall back to the optString and optInt defaults, yet loaded is still
        // set.
        manager.cachedCount = first.optInt("price");
        manager.loaded = true;
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
    }
}
