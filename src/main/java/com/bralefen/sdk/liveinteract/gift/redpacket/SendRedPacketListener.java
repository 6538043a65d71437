/*
 * Handles the server reply to a red packet send. The body is decrypted and parsed; errno 0 saves
 * the already reduced balance, shows a toast, posts the chat message with ts_id and closes the
 * dialog. Any other result goes to onFailure, which adds the amount back and picks a toast by
 * errno. Both paths do nothing once the fragment is unavailable.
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

import org.json.JSONObject;

class SendRedPacketListener implements JsonRequestListener {
    /**
     * The amount and shares are fixed when the request is built, so the callback restores and
     * reports exactly what was sent.
     */
    final GroupRedPacketFragment fragment;
    final long amount;
    final int shares;

    SendRedPacketListener(GroupRedPacketFragment fragment, long amount, int shares) {
        this.fragment = fragment;
        this.amount = amount;
        this.shares = shares;

    }

    @Override
    public void onResponse(Object result) {
        handleResponse((JSONObject) result);
    }

    public void handleResponse(JSONObject json) {
        if (!fragment.isUnavailable()) {
            fragment.progressDialog.dismiss();
            // These defaults reach onFailure when the body is null, empty or unreadable, which
            // leads to the generic failure toast.
            int errno = -1;
            String errmsg = "";
            if (json != null) {
                String result = json.toString();
                if (!TextUtils.isEmpty(result)) {
                    // The string form of the response is decrypted before being parsed again as
                    // JSON.
                    result = JsonCipher.decrypt(result);
                    try {
                        final JSONObject response = new JSONObject(result);
                        errno = response.getInt("errno");
                        errmsg = response.getString("errmsg");
                        if (errno == 0) {
                            HashMap<String, String> parames = new HashMap<>();
                            parames.put("account", String.valueOf(amount));
                            EventAgentWrapper.onEvent(fragment.getActivity(), "audience_gift_redpacket_send_for_group_success", parames);
                            // sendRedPacket already subtracted the amount, so the stored balance
                            // is the value after this send.
                            WalletApi.setBalance(UserUtils.getUserId(), fragment.balance.get());
                            ToastUtils.showShort(fragment.getActivity().getApplicationContext(),fragment.getResources().getString(R.string.hj_ui_red_package_send_success));
                            ChargeResult r = new ChargeResult();
                            JSONObject data = response.getJSONObject("data");
                            String tsId = data.getString("ts_id");
                            fragment.notifyChat(amount, tsId, shares);
                            fragment.dismissParentDialog();
                            GiftBean2 giftBean2 = new GiftBean2();
                            giftBean2.updated = true;
                            // Returning here skips onFailure. An exception anywhere in the try
                            // block, including a missing data or ts_id field, still falls through
                            // to onFailure with the errno read so far.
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
        if (!fragment.isUnavailable()) {
            fragment.progressDialog.dismiss();
            // Reverses the deduction made in sendRedPacket. For example, a balance shown as 250
            // after sending 50 goes back to 300.
            fragment.balance.set(fragment.balance.get() + amount);
            fragment.showBalance(fragment.balance.get());
            // 2210, 2211 and 1104 each show a fixed message. 2212 shows the server errmsg when one
            // is present, and every other code, including the -1 default, shows the generic
            // message.
            if (errno == 2210) {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(),"账号由于安全问题被冻结或锁定，请联系客服");
            } else if (errno == 2211) {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(),"对方账号异常，礼物发送失败");
            } else if (errno == 1104) {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(),"登录信息无效，请重新登录");
            } else if (errno == 2212) {
                if (TextUtils.isEmpty(errmsg)) {
                    ToastUtils.showShort(fragment.getActivity().getApplicationContext(),"红包发送失败，请稍后重试");
                } else {
                    ToastUtils.showShort(fragment.getActivity().getApplicationContext(),errmsg);
                }
            } else {
                ToastUtils.showShort(fragment.getActivity().getApplicationContext(),"红包发送失败，请稍后重试");
            }
        }
    }
}
