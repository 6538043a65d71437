package com.bralefen.sdk.hjbase.network;

/**
 * Besides the URLs, this class holds three reply type values that are sent as data, not addresses.
 */
public class HttpConstant$REPLY {
    public static String deleteReply;
    public static String getReplies;
    public static String reportReply;
    public static String reply_Type_pic;
    public static String reply_Type_replay;
    public static String reply_Type_video;
    public static String sendReply;

    static {
        sendReply = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY + "&sdk_method=reply.add";
        // reply_Type_replay is "replay" and reply_Type_pic is "image". The field names do not
        // match the values, so use the strings as written.
        reply_Type_replay = "replay";
        reply_Type_video = "video";
        reply_Type_pic = "image";
        // Every reply endpoint uses the reply module, for example
        // "...?sdk_module=reply&sdk_method=reply.getReplies".
        getReplies = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY +
                "&sdk_method=reply.getReplies";
        deleteReply = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY +
                "&sdk_method=reply.delete";
        reportReply = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY +
                "&sdk_method=reply.report";
    }
}
