/*
 * Logs a failed splash-ad request under its tag; the request's download callback is not reached,
 * so onDownloadFailed is not called.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaltelio.toutiao.util.Logger2;

final class SplashAdErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger2.debug("SplashADDownloadRequest", "onErrorResponse : " + error.toString());
    }
}
