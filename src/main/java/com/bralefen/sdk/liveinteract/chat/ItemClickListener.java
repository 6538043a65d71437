package com.bralefen.sdk.liveinteract.chat;

import com.bralefen.sdk.imchat.push.bean.ChatBean;

/**
 * 点击监听
 *
 */
public interface ItemClickListener {

    /**
     * Receives the clicked chat item.
     */
    void onItemClick(ChatBean item);

}
