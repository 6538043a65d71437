package com.bralefen.sdk.imchat.push.bean;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * One message of a live room's chat: its type (9 chat, 10 joined, 11 watcher milestone, 17/18
 * follow notices ...), who it is about (anchorBean) and its text or counts.
 */
public class ChatBean {
    public int type;
    public String roomId;
    public String liveid;
    public String text;
    public AuthorBean anchorBean;
    public AuthorBean following;
    public int watches;
    public int num;
    public int total;
    public int action;
}
