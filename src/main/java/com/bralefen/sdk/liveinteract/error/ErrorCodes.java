package com.bralefen.sdk.liveinteract.error;

import android.util.SparseArray;

/**
 * Messages for the live API's error numbers, and which of them mean the IM room was lost.
 */
public class ErrorCodes {
    /**
     * Keys are the server's errno values; a number with no entry reads back as null.
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(1005, "请先登录");
        MESSAGES.put(1613, "发送失败，请稍后重试");
        MESSAGES.put(1621, "你已被踢出直播间");
        MESSAGES.put(1622, "你已被禁言");
        MESSAGES.put(1630, "聊天室连接已断开");
    }

    public static String getMessage(int errno) {
        String msg = MESSAGES.get(errno);
        // Never returns null: a number with no entry gets a generic text that carries the number
        // itself.
        return msg == null ? "发送失败(" + errno + ")" : msg;
    }

    /** 1630: the server no longer has the user in the room. */
    public static boolean shouldRejoinRoom(int errno) {
        return errno == 1630;
    }
}
