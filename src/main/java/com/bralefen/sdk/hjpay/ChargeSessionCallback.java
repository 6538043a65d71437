/*
 * Handles the reply to the session-key request made for a charge pack. On success it reads a
 * "session_key" string from the JSON in the response data and passes it to
 * PaymentHelper.doPartnerChargePack, together with the pack, type and dcsn captured at
 * construction; that call sends the actual charge request. A missing key, a nonzero errno or a
 * transport failure is reported through the helper's callback instead, when one is set.
 */
package com.bralefen.sdk.hjpay;

import android.text.TextUtils;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeSessionCallback implements ModelRequestListener<BaseBean> {
    final PaymentHelper helper;
    final ChargePackItem chargePackItem;
    final int type;
    /**
     * Not read here; it is carried unchanged into the charge request as its "dcsn" parameter.
     */
    final String dcsn;

    ChargeSessionCallback(PaymentHelper receiver, ChargePackItem chargePackItem, int type, String dcsn) {
        helper = receiver;
        this.chargePackItem = chargePackItem;
        this.type = type;
        this.dcsn = dcsn;
    }

    @Override
    public void onResponse(BaseBean basicResponse) {
        handleSessionKey((BaseBean)basicResponse);
    }

    public void handleSessionKey(BaseBean response) {
        LogUtils.d("PaymentHelper", "payPartnerChargePack:response:", response, "response.data:", response.data);
        // Starting empty means malformed data or a missing "session_key" field leaves the key
        // empty, so the error branch runs and no charge is sent with an empty key.
        String sessionKey = "";
        try {
            JSONObject jsonObject = new JSONObject(response.data);
            sessionKey = jsonObject.getString("session_key");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both checks must pass: errno 0 without a key, or a key with a nonzero errno, each report
        // error -1 with the localized "request charge info failed" text.
        if (response.errno == 0 && !TextUtils.isEmpty(sessionKey)) {
            helper.doPartnerChargePack(chargePackItem, type, dcsn, sessionKey);
        } else {
            if (helper.callback != null) {
                helper.callback.onError(-1, StringUtils.getString(R.string.hj_ui_payment_request_charge_info_failed));
            }
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        // The errno and message are forwarded unchanged, with no price notification, unlike the
        // charge-step callbacks.
        LogUtils.d("PaymentHelper", "payPartnerChargePack:onFailure,error:", errno, ", msg:", msg);
        if (helper.callback != null) {
            helper.callback.onError(errno, msg);
        }
    }
}
