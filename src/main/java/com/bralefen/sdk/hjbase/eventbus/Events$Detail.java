package com.bralefen.sdk.hjbase.eventbus;

/**
 * Every key here starts with "detail_", for example "detail_enter_event".
 */
public class Events$Detail {

    /**
     * Changing this prefix renames all seven keys at once.
     */
    private static final String DETAIL_PRE_FIX = "detail_";
    public static final String DETAIL_ENTER_EVENT = DETAIL_PRE_FIX + "enter_event";
    public static final String DETAIL_BOTTOM_PRAISE_EVENT = DETAIL_PRE_FIX + "bottom_praise_event";
    public static final String DETAIL_BOTTOM_COMMENT_EVENT = DETAIL_PRE_FIX + "bottom_comment_event";
    public static final String DETAIL_BOTTOM_SHARE_EVENT = DETAIL_PRE_FIX + "bottom_share_event";
    public static final String DETAIL_TOP_PRAISE_EVENT = DETAIL_PRE_FIX + "top_praise_event";
    public static final String DETAIL_TOP_COMMENT_EVENT = DETAIL_PRE_FIX + "top_comment_event";
    public static final String DETAIL_TOP_SHARE_EVENT = DETAIL_PRE_FIX + "top_share_event";

}
