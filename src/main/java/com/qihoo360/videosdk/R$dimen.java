package com.qihoo360.videosdk;

/**
 * Holds the dimension resource IDs. The mix of declared constants and static-block assignments
 * follows the same rule as the other R classes.
 */
public final class R$dimen {
    public static final int cantiner_padding_left;
    public static final int cantiner_padding_right;
    public static final int common_15sp = 2131230859;
    public static final int common_divider_width = 2131230860;
    public static final int common_font_size_c = 2131230861;
    public static final int dimen_5dp = 2131230862;
    public static final int news_portal_title_bar_text;
    public static final int videoinfo_videoheight;

    static {
        // 2131230857 and 2131230858 sit directly before common_15sp at 2131230859.
        cantiner_padding_left = 2131230857;
        cantiner_padding_right = 2131230858;
        news_portal_title_bar_text = 2131230918;
        videoinfo_videoheight = 2131230922;
    }
}
