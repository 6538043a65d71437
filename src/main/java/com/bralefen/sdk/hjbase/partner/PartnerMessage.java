/*
 * Message passed between the SDK and a partner view. what holds one of the MSG_ codes, and msg
 * carries an untyped payload that the receiver must cast according to what.
 */
package com.bralefen.sdk.hjbase.partner;

/**
 * SDK与接入方view的通信
 */
public class PartnerMessage {
    public int what;
    public Object msg;

    public PartnerMessage(int what, Object msg) {
        this.what = what;
        this.msg = msg;
    }

    public static final int MSG_SET_LABEL_TEXT = 1001;
    public static final int MSG_CLOSE_CURRENT_ACTIVITY = 1002;

    public static final int MSG_SDK_ON_CHAT_RECEIVED = 2001;
    /**
     * Key names grouped with MSG_SDK_ON_CHAT_RECEIVED.
     */
    public static final String CHAT_KEY_CONTENT = "chat_content";
    public static final String CHAT_KEY_TYPE = "chat_type";
    public static final String CHAT_KEY_SENDER_UID = "chat_sender_id";
    public static final String CHAT_KEY_SENDER_NAME = "chat_sender_name";


}
