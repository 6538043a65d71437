package com.qihoo360.videosdk;

/**
 * Holds the animation resource IDs used by the video SDK. Every value here is assigned in the
 * static block rather than at the declaration, so these fields are not compile-time constants.
 * Callers read them at run time instead of copying the numbers into their own class files.
 */
public final class R$anim {
    public static final int videosdk_activity_bottom_out;
    public static final int videosdk_activity_right_in;
    public static final int videosdk_add_score_anim;
    public static final int videosdk_share_dialog_in;
    public static final int videosdk_share_dialog_out;

    static {
        // Each ID packs package, type and entry as 0xPPTTEEEE. For example, 2131034167 is
        // 0x7f050037: package 0x7f, type 0x05, entry 0x37. The five IDs here run consecutively,
        // following the names in alphabetical order.
        videosdk_activity_bottom_out = 2131034167;
        videosdk_activity_right_in = 2131034168;
        videosdk_add_score_anim = 2131034169;
        videosdk_share_dialog_in = 2131034170;
        videosdk_share_dialog_out = 2131034171;
    }
}
