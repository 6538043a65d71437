/*
 * Handles the JSON reply to a live-room access check for a SecretLiveView, reading and writing
 * that view's fields directly. A reply whose data has authorized "Y" and a live object hands sn,
 * m3u8 and the relay channel and usign to the view's privacy callback, then hides the view. Other
 * outcomes go to onFailure, which clears the same requesting flag and reports the error according
 * to errno and privacy type.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;
import com.bralefen.sdk.liveinteract.secretlive.bean.PrivacyInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CheckLiveResponseListener implements JsonRequestListener {

    final SecretLiveView liveView;

    CheckLiveResponseListener(SecretLiveView secretLiveView) {
        liveView = secretLiveView;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject jobj) {
        JSONObject data;
        String channel;
        String usign;
        LogUtils.d("SecretLiveView", "gotoWatchLiveByCheck:onResponse:response:", jobj);
        // Cleared before the early returns, so it resets even when the activity has finished or
        // the body is null.
        liveView.requesting = false;
        if (liveView.isActivityFinished() || jobj == null) {
            return;
        }
        try {
            data = jobj.getJSONObject("data");
        } catch (JSONException e2) {
            e2.printStackTrace();
            data = null;
        }
        // A missing or non-object "data" ends here silently, without onFailure or any callback.
        if (data == null) {
            return;
        }
        try {
            if (data.has("type")) {
                int type = data.optInt("type");
                // Type 2 while liveState is true requests a retry and skips the authorization
                // checks.
                if (liveView.liveState && type == 2) {
                    if (liveView.privacyCallBack != null) {
                        liveView.privacyCallBack.onRetryRequested();
                    }
                    return;
                }
            }
            if (data.has("authorized")) {
                // Only an exact "Y" passes; anything else, even "y", goes to onFailure with errno
                // -1.
                if (!"Y".equals(data.optString("authorized"))) {
                    onFailure(null, -1, "\u6743\u9650\u4e0d\u8db3");
                    return;
                }
                if (data.has("live")) {
                    String sn;
                    String m3u8;
                    JSONObject live = data.getJSONObject("live");
                    if (live != null) {
                        sn = live.optString("sn");
                    } else {
                        sn = null;
                    }
                    if (live != null) {
                        m3u8 = live.optString("m3u8");
                    } else {
                        m3u8 = null;
                    }
                    if (liveView.privacyCallBack != null) {
                        channel = "";
                        usign = "";
                        if (liveView.focusInfo.relay != null) {
                            channel = liveView.focusInfo.relay.channel;
                            usign = liveView.focusInfo.relay.usign;
                        }
                        liveView.privacyCallBack.onPrivacyVerified(sn, m3u8, channel, usign);
                    }
                    // 8 is View.GONE; the view is hidden even when no callback is set.
                    liveView.setVisibility(8);
                    return;
                }
            }
        } catch (Exception e3) {
            // any parse error falls through to the generic failure below
        }
        // Reached when "authorized" is absent, when an authorized reply lacks "live", or when
        // parsing throws.
        onFailure(null, -1, null);
    }

    @Override
    public void onFailure(HttpError e, int errno, String msg) {
        LogUtils.d("SecretLiveView", "gotoWatchLiveByCheck:onFailure:e:", e, "errno:", Integer.valueOf(errno), "msg:", msg);
        liveView.requesting = false;
        if (!liveView.isActivityFinished()) {
            // Errno 1752 shows a toast and calls onEnterFailed only, skipping the privacy-type
            // handling and onRequestFailed.
            if (errno == 1752) {
                ToastUtils.showShort(liveView.context, "\u60a8\u5df2\u88ab\u4e3b\u64ad\u62c9\u9ed1");
                if (liveView.privacyCallBack != null) {
                    liveView.privacyCallBack.onEnterFailed();
                    return;
                }
                return;
            }
            // A password room shows its error and a level room is made visible again (0 is
            // View.VISIBLE); other types keep their state.
            if (liveView.privacyInfo.privacy_type == PrivacyInfo.PrivacyType.PASSWORD) {
                liveView.showPasswordError();
            } else if (liveView.privacyInfo.privacy_type == PrivacyInfo.PrivacyType.LEVEL) {
                liveView.setVisibility(0);
            }
            if (liveView.privacyCallBack != null) {
                liveView.privacyCallBack.onRequestFailed(e, errno, msg);
            }
        }
    }
}
