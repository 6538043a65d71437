package com.qihoo360.videosdk;

/**
 * Holds the color resource IDs. Fields with an initializer are compile-time constants and get
 * inlined into callers. Fields assigned in the static block are read at run time.
 */
public final class R$color {
    /**
     * Declared without a value here and filled in by the static block, so this field is not
     * inlined into callers.
     */
    public static final int comment_commontext;
    public static final int comment_name;
    /**
     * A compile-time constant. Callers keep 2131558430 in their own bytecode until they are
     * recompiled.
     */
    public static final int comment_zan_text = 2131558430;
    public static final int commentbar_bg_black;
    public static final int commentbar_bg_gray;
    public static final int common_000000 = 2131558433;
    public static final int common_4d4d4d;
    public static final int common_bg_green;
    public static final int common_f5f5f5 = 2131558436;
    public static final int common_font_color_4 = 2131558437;
    public static final int common_font_color_5;
    public static final int common_list_row_divider = 2131558439;
    public static final int essay_content_normal = 2131558449;
    public static final int likes_bury_num = 2131558529;
    public static final int likes_bury_num_normal = 2131558530;
    public static final int net_error_text;
    public static final int news_comment_bg;
    public static final int news_comment_bg_gray;
    public static final int news_comment_inputhint;
    public static final int news_img_titlebg = 2131558543;
    public static final int news_portal_title_bar_pop_bg = 2131558546;
    public static final int news_portal_title_bar_pop_text = 2131558547;
    public static final int newssdk_attention_not = 2131558550;
    public static final int newssdk_attentioned = 2131558551;
    public static final int newssdk_share_text_normal = 2131558552;
    public static final int newssdk_share_text_selected = 2131558553;
    public static final int newssdk_vinfo_pcount = 2131558554;
    public static final int transparent;
    public static final int videosdk_attention_seletor = 2131558615;
    public static final int videosdk_zan_text_selector = 2131558616;
    public static final int white;

    static {
        // The run-time assignments fill the gaps in the constant sequence. For example, 2131558428
        // and 2131558429 come just before comment_zan_text at 2131558430.
        comment_commontext = 2131558428;
        comment_name = 2131558429;
        commentbar_bg_black = 2131558431;
        commentbar_bg_gray = 2131558432;
        common_4d4d4d = 2131558434;
        common_bg_green = 2131558435;
        common_font_color_5 = 2131558438;
        net_error_text = 2131558539;
        news_comment_bg = 2131558540;
        news_comment_bg_gray = 2131558541;
        news_comment_inputhint = 2131558542;
        // 2131558588 is 0x7f0c00bc, so colors use type byte 0x0c.
        transparent = 2131558588;
        white = 2131558589;
    }
}
