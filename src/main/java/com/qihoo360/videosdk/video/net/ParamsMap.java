/*
 * Starts every comment request map with client_id and src. It then adds the target url and page
 * key, either as separate url and page_key fields or, when direct is true, packed as a JSON array
 * string under urls. An empty pageKey is looked up from the url through PageKeyProvider. An empty
 * url adds neither field.
 */
package com.qihoo360.videosdk.video.net;

import android.text.TextUtils;

import com.qihoo360.videosdk.util.PageKeyProvider;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class ParamsMap extends HashMap
{
    private String pageKey;

    public ParamsMap(String url, String pageKey)
    {
        this(url, pageKey, false);
    }

    public ParamsMap(String url, String pageKey, boolean direct)
    {
        put("client_id", "YOUR_CLIENT_ID");
        put("src", "android");
        this.pageKey = pageKey;
        if (TextUtils.isEmpty(this.pageKey)) {
            this.pageKey = PageKeyProvider.getPageKey(url);
        }
        try {
            if (!TextUtils.isEmpty(url)) {
                if (direct) {
                    // The direct form produces [{"url":u},{"page_key":k}], in that order.
                    JSONArray arr = new JSONArray();
                    JSONObject jo = new JSONObject();
                    jo.put("url", url);
                    arr.put(jo);

                    jo = new JSONObject();
                    jo.put("page_key", this.pageKey);
                    arr.put(jo);
                    put("urls", arr.toString());
                } else {
                    put("page_key", this.pageKey);
                    put("url", url);
                }
            }
        } catch (Exception e) {
        }
    }
}
