/*
 * Handles the gift-send reply for GiftView. Errno 0 copies data.account.balance into the view's
 * shared balance, the WalletApi cache and the count label, then reports a gift chat bean. 2202
 * opens the no-balance dialog, and any other code goes to onFailure, which shows a generic retry
 * toast. Replies that arrive after the view's context is gone are dropped.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.JsonRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.imchat.push.ChatState;
import com.bralefen.sdk.imchat.push.bean.GiftBean;

import org.json.JSONObject;

/**
 * The Reward.rewardDo reply (decrypted): a sent gift gives the new balance and goes to the room
 * as a gift message; a balance too low for it (2202) brings the recharge prompt.
 */
class SendGiftCallback implements JsonRequestListener<JSONObject> {
    /** The server's "not enough balance". */
    static final int ERRNO_NO_BALANCE = 2202;

    final GiftView view;
    final GiftBean gift;
    /**
     * gift and repeatNum are kept only to build the chat bean reported on success.
     */
    final int repeatNum;

    SendGiftCallback(GiftView view, GiftBean gift, int repeatNum) {
        this.view = view;
        this.gift = gift;
        this.repeatNum = repeatNum;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (view.isContextInvalid()) {
            return;
        }
        // A reply without errno reads as -1 and ends in the failure toast.
        int errno = response.optInt("errno", -1);
        if (errno == 0) {
            JSONObject data = response.optJSONObject("data");
            JSONObject account = data == null ? null : data.optJSONObject("account");
            // A success without an account object still reports the gift and leaves the shown
            // balance as it was.
            if (account != null) {
                view.balance.set(account.optLong("balance"));
                WalletApi.setBalance(UserUtils.getUserId(), view.balance.get());
                view.countText.setText(String.valueOf(view.balance.get()));
            }
            if (view.onGiftCallBack != null) {
                view.onGiftCallBack.onGiftSent(view.buildChatBean(gift, repeatNum, ChatState.ChatType.TYPE_GIFT));
            }
        } else if (errno == ERRNO_NO_BALANCE) {
            view.showNoBalanceDialog();
        } else {
            // errmsg is passed along, but onFailure shows the same fixed toast for server and
            // network failures alike.
            onFailure(null, errno, response.optString("errmsg"));
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        if (!view.isContextInvalid()) {
            ToastUtils.showShort(AppConfig.getAppContext(), "礼物赠送失败，请稍后重试");
        }
    }
}
