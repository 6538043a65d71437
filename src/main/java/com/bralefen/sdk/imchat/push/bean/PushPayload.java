package com.bralefen.sdk.imchat.push.bean;

/**
 * One chat-room event as BusinessReceiver reads it from a packet, before it becomes a ChatBean.
 */
public class PushPayload {
    /**
     * Same action codes as ChatBean.action.
     */
    public int action;
    public int errno;
    public String errmsg;
    public String roomId;
    public int memberCount;
    public Object content;
    public String sender;
}
