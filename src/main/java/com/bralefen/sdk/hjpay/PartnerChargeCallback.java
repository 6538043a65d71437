package com.bralefen.sdk.hjpay;

import android.text.TextUtils;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the session-key request for a custom charge amount. When errno is 0 and a
 * "session_key" string is found in the JSON data, it calls PaymentHelper.doPartnerCharge with the
 * price, type, amount and dcsn it was built with, which sends the charge itself. Otherwise, and on
 * transport failure, the helper's callback gets an error.
 */
class PartnerChargeCallback implements ModelRequestListener<BaseBean> {
    final PaymentHelper helper;
    final double rmb;
    final int type;
    /**
     * The number of currency units to buy, sent as "amount" in the charge request.
     */
    final int amount;
    final String dcsn;

    PartnerChargeCallback(PaymentHelper receiver, double rmb, int type, final int amount, String dcsn) {
        helper = receiver;
        this.rmb = rmb;
        this.type = type;
        this.amount = amount;
        this.dcsn = dcsn;
    }

    @Override
    public void onResponse(BaseBean basicResponse) {
        handleSessionResponse((BaseBean)basicResponse);
    }

    public void handleSessionResponse(BaseBean response) {
        LogUtils.d("PaymentHelper", "payPartnerChargePack:response:", response, "response.data:", response.data);
        // An empty default means a parse failure or missing field falls into the error branch
        // instead of charging without a key.
        String sessionKey = "";
        try {
            JSONObject jsonObject = new JSONObject(response.data);
            sessionKey = jsonObject.getString("session_key");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A nonzero errno or an empty key both give error -1 with the localized "request charge
        // info failed" text, whatever the server said.
        if (response.errno == 0 && !TextUtils.isEmpty(sessionKey)) {
            helper.doPartnerCharge(rmb, type, amount, dcsn, sessionKey);
        } else {
            if (helper.callback != null) {
                helper.callback.onError(-1, StringUtils.getString(R.string.hj_ui_payment_request_charge_info_failed));
            }
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        LogUtils.d("PaymentHelper", "payPartnerChargePack:onFailure,error:", errno, ", msg:", msg);
        if (helper.callback != null) {
            helper.callback.onError(errno, msg);
        }
    }
}
