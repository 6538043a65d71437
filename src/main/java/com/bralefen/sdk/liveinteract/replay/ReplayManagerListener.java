package com.bralefen.sdk.liveinteract.replay;

import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

import java.util.List;

/**
 * What the replay overlay hears of the replay: its info, the partner channel, its end and the
 * replayed chat.
 */
public interface ReplayManagerListener {

    /**
     * Called with the replay's info and its relateId.
     */
    void onGetReplayInfo(FocusInfo info, String relateId);

    void createReplayChannel();

    void onReplayFinished();

    /**
     * Replayed chat messages whose time has come; count is how many were replayed so far.
     */
    void onReplayChats(List<ChatBean> chats, int count);
}
