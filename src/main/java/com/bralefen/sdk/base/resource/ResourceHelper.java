/*
 * Reads resource descriptions from a JSON config cached in preferences under "resource.config",
 * and stores per-item version strings in preferences. init only queues a JSON request to the
 * resource config endpoint, handled by ResourceLoader. getResourceItem looks up an entry under
 * "data" by a composite key and returns it only if it passes ResourceConfig.isValid.
 */
package com.bralefen.sdk.base.resource;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.JsonRequest;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceHelper implements KeepProguard {

    public static final String TAG = "resource";

    public static final String CATEGORY_BASE = "base";
    public static final String CATEGORY_LIVE = "live";
    public static final String CATEGORY_LIVEPLAY = "liveplay";


    public static void init() {
        HttpClient.addRequest(new JsonRequest(HttpConstant.Other.resourceConfig, new ResourceLoader()));
    }

    /**
     * Key example: category "live", item "gift" and version "3" look up data["live_gift_3"] and
     * read its file, md5 and url. The result is null when no config is stored, when any object or
     * field is missing (JSONException), or when isValid fails.
     */
    public static ResourceConfig getResourceItem(String category, String item, String version) {
        ResourceConfig resourceConfig = null;
        String json = PreferenceManager.getString("resource.config");
        if (!TextUtils.isEmpty(json)) {
            try {
                String key = category + "_" + item + "_" + version;
                JSONObject data = new JSONObject(json).getJSONObject("data");
                JSONObject resource = data.getJSONObject(key);
                ResourceConfig config = new ResourceConfig();
                config.category = category;
                config.file = resource.getString("file");
                config.md5 = resource.getString("md5");
                config.url = resource.getString("url");
                config.version = version;
                if (config.isValid()) {
                    resourceConfig = config;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return resourceConfig;
    }

    public static String getResourceVersion(String category, String item) {
        // Dots in the item become underscores, so item "a.b" in category "base" uses key
        // "resource.base.a_b.version"; a null or empty item gives "resource.base..version".
        return PreferenceManager.getString("resource." + category + "." + replaceDots(item) + ".version");
    }

    public static void setResourceVersion(String category, String item, String version) {
        PreferenceManager.setString("resource." + category + "." + replaceDots(item) + ".version", version);
    }

    public static boolean isResourceVersionValid(String version, String local) {
        // The match ignores case, and a null or empty version is never valid, even when local is
        // empty too.
        return !TextUtils.isEmpty(version) && version.equalsIgnoreCase(local);
    }

    private static String replaceDots(String text) {
        return TextUtils.isEmpty(text) ? "" : text.replace(".", "_");
    }
}
