/*
 * Callbacks GiftView's owner implements to hear about gift sends before and after payment, paid
 * red packets, the end of a combo countdown and cleared selections.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.bean.GiftBean;

public interface OnGiftCallBack {
    /**
     * 礼物被送出以前
     */
    void onGiftSending(GiftBean bean, int repeatNum, String repeatId, ChatBean chatBean);

    /**
     * 礼物被支付的回调（正式送出）
     */
    void onGiftSent(ChatBean bean);

    /**
     * 红包被支付的回调（正式送出）
     */
    void onRedPacketSent(ChatBean bean);

    /**
     * 礼物送的倒计时结束
     */
    void onSendFinished();

    /**
     * 礼物选中的状态已经被清除
     */
    void onSelectionCleared();
}
