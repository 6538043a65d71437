/*
 * Volley response listener held by AdSplashController. It logs each response, parses its string
 * form as JSON, and reads clickid and dstlink from the "data" object.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaltelio.toutiao.util.Logger2;

import org.json.JSONObject;

class AdResponseListener implements Response.Listener {
    final AdSplashController splash;

    AdResponseListener(AdSplashController splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Object response) {
        Logger2.verbose("splashlog", response + "mListener");

        try {
            // optJSONObject returns null when "data" is missing or is not an object; the optString
            // call below then throws, and the catch swallows that error as it does malformed JSON.
            JSONObject  json = new JSONObject(response.toString()).optJSONObject("data");
            String clickid = json.optString("clickid");

            final String dstlink = json.optString("dstlink");
            if (!TextUtils.isEmpty(clickid) && !TextUtils.isEmpty(dstlink)) {

            }
        } catch (Exception e) {
        }
    }
}
