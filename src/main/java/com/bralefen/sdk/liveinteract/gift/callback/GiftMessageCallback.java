package com.bralefen.sdk.liveinteract.gift.callback;

import com.bralefen.sdk.imchat.push.bean.ChatBean;

/**
 * Told of a red packet the server accepted, as the chat message (type 35) that tells of it: one
 * sent to the anchor (SingleRedPacketFragment) comes as a gift message, a group packet
 * (GroupRedPacketFragment) as a send.
 */
public interface GiftMessageCallback {
    void onGiftMessage(ChatBean bean);

    void onSend(ChatBean bean);
}
