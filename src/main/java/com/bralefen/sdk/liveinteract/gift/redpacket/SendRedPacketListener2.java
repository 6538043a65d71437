/*
 * Handles the server reply to a single red packet sent to the anchor, finishing or rolling back
 * the balance change that SingleRedPacketFragment made before the request. The reply is decoded
 * and checked for errno 0. On success it records the event, saves the balance, passes the returned
 * ts_id to the dialog's listener and closes the dialog. Every other outcome goes through
 * onFailure, which adds the amount back and shows a message.
 */
package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.text.TextUtils;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;
import com.bralefen.sdk.hjbase.network.json.JsonCipher;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.liveinteract.gift.bean.GiftBean2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SendRedPacketListener2 implements JsonRequestListener {
    /**
     * The amount already subtracted from the fragment's balance; onFailure adds it back.
     */
    final long amount;
    final SingleRedPacketFragment fragment;

    SendRedPacketListener2(SingleRedPacketFragment fragment, final long amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void onResponse(Object result) {
        handleResponse((JSONObject) result);
    }

    public void handleResponse(JSONObject localObject) {
        // Nothing is done once the fragment's activity is gone, so no views or dialogs are touched
        // after teardown.
        if (!fragment.isActivityGone()) {
            fragment.progressDialog.dismiss();

            // Defaults used when the reply is missing or unreadable: onFailure then gets -1 and an
            // empty message, which fall to the generic toast.
            int errno = -1;
            String errmsg = "";
            if (localObject != null) {
                String result = localObject.toString();
                if (!TextUtils.isEmpty(result)) {
                    // The reply body is encoded, so it is decoded into a new JSON object before
                    // errno and errmsg are read.
                    String jsonRaw = JsonCipher.decode(result);
                    try {
                        JSONObject json = new JSONObject(jsonRaw);
                        errno = json.getInt("errno");
                        errmsg = json.getString("errmsg");
                        if (errno == 0) {
                            HashMap<String, String> attrs = new HashMap<String, String>();
                            attrs.put("account", String.valueOf(amount));
                            EventAgentWrapper.onEvent(fragment.getActivity(),
                                    "audience_gift_redpacket_send_for_anchor_success", attrs);

                            // The balance lowered before the request is persisted as the wallet's
                            // saved balance, so the next WalletApi.getBalance check in onClick
                            // sees it.
                            WalletApi.saveBalance(UserUtils.getUserId(), fragment.balance.get());

                            ToastUtils.showShort(fragment.getActivity().getApplicationContext(),
                                    fragment.getResources().getString(R.string.hj_ui_red_package_send_success));

                            ChargeResult r = new ChargeResult();
                            JSONObject msgJson = json.getJSONObject("data");// ts_id
                            String tsId = msgJson.getString("ts_id");
                            // The ts_id from the reply's data object is passed along with the
                            // amount, so the chat message built by notifySent can carry it.
                            fragment.notifySent(amount, tsId);

                            fragment.dismissParent();
                            new GiftBean2().success = true;
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            onFailure(null, errno, errmsg);
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String errmsg) {
        if (!fragment.isActivityGone()) {
            fragment.progressDialog.dismiss();
            // Rolls back the early debit. For example, a balance shown as 70 after sending 30
            // returns to 100.
            fragment.balance.set(fragment.balance.get() + amount);
            fragment.showBalance(fragment.balance.get());
            // Each known error code gets a fixed message, and code 2212 prefers the server's
            // errmsg when it is not empty.
            if (errno == 2210) {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(), "账号由于安全问题被冻结或锁定，请联系客服");
            } else if (errno == 2211) {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(), "对方账号异常，礼物发送失败");
            } else if (errno == 1104) {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(), "登录信息无效，请重新登录");
            } else if (errno == 2212) {
                if (!TextUtils.isEmpty(errmsg)) {
                    ToastUtils.showShort(fragment.getActivity().getApplicationContext(), errmsg);
                } else {
                    ToastUtils.showShort(fragment.getActivity().getApplicationContext(), "红包发送失败，请稍后重试");
                }
            } else {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(), "红包发送失败，请稍后重试");
            }
        }
    }
}
