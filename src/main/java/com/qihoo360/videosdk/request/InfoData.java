/*
 * A URL and a new-item flag parsed from JSON; missing fields become an empty string and false, and
 * a null object gives null.
 */
package com.qihoo360.videosdk.request;

import org.json.JSONObject;

public class InfoData {

    public String url;
    public boolean isNew;

    static InfoData fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        InfoData info = new InfoData();
        info.url = json.optString("url");
        info.isNew = json.optBoolean("ifnew");
        return info;
    }

}
