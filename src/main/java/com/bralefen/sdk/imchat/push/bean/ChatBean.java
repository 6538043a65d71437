package com.bralefen.sdk.imchat.push.bean;

import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * One item of a room's chat: a pushed chat-room event (action: 100 message, 103 join result,
 * 16 member quit, 1 connected, 10001 join error) whose content, a JSON object, gives the chat
 * type (ChatState.ChatType), the text and who sent it.
 */
public class ChatBean {
    public int action;
    public int type;
    public int errno;
    public String errmsg;
    public String roomId;
    public String liveid;
    public int memberCount;
    public int watches;
    public int num;
    public int total;
    public long balance;
    public String text;
    public AuthorBean sender;
    public AuthorBean receiver;
    public AuthorBean following;
    public AuthorBean anchorBean = new AuthorBean();
    /** The gift of a gift message (type 30). */
    public GiftBean giftInfo;

    /**
     * Reads the content JSON into this bean; action, roomId and memberCount stay as set.
     *
     * @return false when the content is not a chat object
     */
    public boolean parse(String content) {
        final ChatBean parsed = GsonUtils.fromJson(content, ChatBean.class);
        if (parsed == null) {
            return false;
        }
        type = parsed.type;
        text = parsed.text;
        sender = parsed.sender;
        receiver = parsed.receiver;
        following = parsed.following;
        if (parsed.anchorBean != null) {
            anchorBean = parsed.anchorBean;
        }
        if (parsed.liveid != null) {
            liveid = parsed.liveid;
        }
        if (parsed.watches > 0) {
            watches = parsed.watches;
        }
        giftInfo = parsed.giftInfo;
        num = parsed.num;
        total = parsed.total;
        return true;
    }
}
