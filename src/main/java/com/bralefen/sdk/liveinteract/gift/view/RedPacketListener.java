package com.bralefen.sdk.liveinteract.gift.view;

import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.gift.callback.GiftMessageCallback;

/**
 * A sent red packet: the panel's balance is read again and the room is told.
 */
class RedPacketListener implements GiftMessageCallback {
    final GiftView view;

    RedPacketListener(GiftView view) {
        this.view = view;
    }

    @Override
    public void onGiftMessage(ChatBean bean) {
        // Both paths reload the balance whether or not a room callback is set.
        view.loadBalance();
        if (view.onGiftCallBack != null) {
            // A gift message is reported as a sent gift. onSend is reported as a sent red packet.
            view.onGiftCallBack.onGiftSent(bean);
        }
    }

    @Override
    public void onSend(ChatBean bean) {
        view.loadBalance();
        if (view.onGiftCallBack != null) {
            view.onGiftCallBack.onRedPacketSent(bean);
        }
    }
}
