/*
 * Turns the server's answer to a location lookup into the stored address and tells the map's
 * listener whether that worked. The data string is parsed as JSON and written through
 * Location.setAddress, and the listener is then called once, with true only when the parse
 * succeeded.
 */
package com.bralefen.sdk.hjbase.location;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of map.getLocation: data {loc, province, city, district} becomes the Location's address.
 */
class LocationResponseListener implements ModelRequestListener<BaseBean> {
    final AMap map;

    LocationResponseListener(AMap map) {
        this.map = map;
    }

    @Override
    public void onResponse(BaseBean response) {
        boolean ok = false;
        // A missing response or missing data leaves the old address in place and reports false.
        if (response != null && response.data != null) {
            try {
                JSONObject data = new JSONObject(response.data);
                // optString gives an empty string for a missing key, so a reply without, for
                // example, a district clears the stored district.
                Location.setAddress(data.optString("loc"), data.optString("province"),
                        data.optString("city"), data.optString("district"));
                ok = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The listener is read from the map when the reply arrives, so it may be set or cleared
        // while the request is running.
        if (map.listener != null) {
            map.listener.onLocationChange(ok);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        if (map.listener != null) {
            map.listener.onLocationChange(false);
        }
    }
}
