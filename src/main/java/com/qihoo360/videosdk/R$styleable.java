package com.qihoo360.videosdk;

/**
 * Holds the attribute arrays and the indices into them that are used when reading obtained
 * attributes. Each index constant must equal the position of its attribute ID inside the matching
 * array. A mismatch makes a lookup read a different attribute.
 */
public final class R$styleable {
    /**
     * Set to 0 in the static block. This matches 2130772033, the newssdk_autoRotateEnable ID, at
     * position 0 of AutoRotate.
     */
    public static final int AutoRotate_newssdk_autoRotateEnable;
    public static final int AutoRotate_newssdk_rotate_CW;
    /**
     * Two entries, in ascending ID order. Indices 0 and 1 are the only valid ones.
     */
    public static final int[] AutoRotate = {2130772033, 2130772034};
    /**
     * The NewsSDKAttr indices equal the attribute ID minus 2130772070. For example,
     * newssdk_channel is 2130772072 - 2130772070 = 2.
     */
    public static final int NewsSDKAttr_newssdk_channel;
    public static final int NewsSDKAttr_newssdk_custom_stype;
    public static final int NewsSDKAttr_newssdk_custom_view_width;
    public static final int NewsSDKAttr_newssdk_enable_inview_searchbar;
    public static final int NewsSDKAttr_newssdk_enable_no_image_mode;
    public static final int NewsSDKAttr_newssdk_enable_pull_to_refresh;
    public static final int NewsSDKAttr_newssdk_force_hide_ignore_button;
    public static final int NewsSDKAttr_newssdk_force_ignore_padding;
    public static final int NewsSDKAttr_newssdk_force_jump_video_detail;
    public static final int NewsSDKAttr_newssdk_force_show_fullscreen;
    public static final int NewsSDKAttr_newssdk_force_show_on_top;
    public static final int NewsSDKAttr_newssdk_refer_scene;
    public static final int NewsSDKAttr_newssdk_refer_subscene;
    public static final int NewsSDKAttr_newssdk_scene;
    public static final int NewsSDKAttr_newssdk_scene_theme;
    public static final int NewsSDKAttr_newssdk_scene_title_pos;
    public static final int NewsSDKAttr_newssdk_subscene;
    /**
     * Seventeen IDs in ascending order, from 2130772070 to 2130772086, so valid indices run from 0
     * to 16. newssdk_custom_stype, at 2130772086, takes the last index, 16.
     */
    public static final int[] NewsSDKAttr = {2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086};
    /**
     * The NewsSDKTheme indices equal the attribute ID minus 2130772087. For example,
     * newssdk_apull_app_ad is 2130772117 - 2130772087 = 30.
     */
    public static final int NewsSDKTheme_newssdk_apull_app_ad = 30;
    public static final int NewsSDKTheme_newssdk_apull_app_secord_level = 29;
    public static final int NewsSDKTheme_newssdk_apull_app_title = 28;
    public static final int NewsSDKTheme_newssdk_bury_normal_white = 22;
    public static final int NewsSDKTheme_newssdk_channel_edit_bg = 39;
    public static final int NewsSDKTheme_newssdk_channel_edit_edit_btn_bg = 38;
    public static final int NewsSDKTheme_newssdk_channel_edit_font_color = 37;
    public static final int NewsSDKTheme_newssdk_channel_edit_font_color_select = 36;
    public static final int NewsSDKTheme_newssdk_channel_edit_item_bg = 40;
    public static final int NewsSDKTheme_newssdk_channel_edit_item_close = 41;
    public static final int NewsSDKTheme_newssdk_channel_edit_page_close = 42;
    public static final int NewsSDKTheme_newssdk_common_bottom_layout_bg = 4;
    public static final int NewsSDKTheme_newssdk_common_font_color;
    public static final int NewsSDKTheme_newssdk_common_font_color_hasread;
    public static final int NewsSDKTheme_newssdk_common_font_color_second_level;
    public static final int NewsSDKTheme_newssdk_common_ignore_bg;
    public static final int NewsSDKTheme_newssdk_common_ignore_bottom;
    public static final int NewsSDKTheme_newssdk_common_ignore_top;
    /**
     * 2130772090 - 2130772087 = 3.
     */
    public static final int NewsSDKTheme_newssdk_common_imager_loader_default_bg_color = 3;
    public static final int NewsSDKTheme_newssdk_favorite_normal_white = 23;
    public static final int NewsSDKTheme_newssdk_icon_comment_white;
    public static final int NewsSDKTheme_newssdk_icon_share_normal_white = 25;
    public static final int NewsSDKTheme_newssdk_icon_videoshare_white;
    public static final int NewsSDKTheme_newssdk_just_read_bg_color = 21;
    public static final int NewsSDKTheme_newssdk_just_read_font_color = 20;
    public static final int NewsSDKTheme_newssdk_likes_normal_white = 26;
    public static final int NewsSDKTheme_newssdk_listview_divider;
    public static final int NewsSDKTheme_newssdk_listview_divider_video;
    /**
     * 2130772140 - 2130772087 = 53, the last valid index.
     */
    public static final int NewsSDKTheme_newssdk_local_select_city_text_color = 53;
    public static final int NewsSDKTheme_newssdk_news_card_care_bg = 34;
    public static final int NewsSDKTheme_newssdk_news_card_care_divider = 33;
    public static final int NewsSDKTheme_newssdk_news_card_divider = 31;
    public static final int NewsSDKTheme_newssdk_news_card_title = 32;
    public static final int NewsSDKTheme_newssdk_news_webview_root_bg = 44;
    public static final int NewsSDKTheme_newssdk_news_webview_title_bg = 45;
    public static final int NewsSDKTheme_newssdk_news_webview_title_close_button = 50;
    public static final int NewsSDKTheme_newssdk_news_webview_title_divider0 = 46;
    public static final int NewsSDKTheme_newssdk_news_webview_title_divider1 = 47;
    public static final int NewsSDKTheme_newssdk_news_webview_title_divider2 = 48;
    public static final int NewsSDKTheme_newssdk_news_webview_title_left_button = 49;
    public static final int NewsSDKTheme_newssdk_news_webview_title_right_button = 51;
    public static final int NewsSDKTheme_newssdk_news_webview_title_text = 52;
    public static final int NewsSDKTheme_newssdk_news_zhongmei_add_stroke = 35;
    public static final int NewsSDKTheme_newssdk_portal_bg_color;
    public static final int NewsSDKTheme_newssdk_sub_cahnnel_all_divider_color = 43;
    public static final int NewsSDKTheme_newssdk_tip_bg_color;
    public static final int NewsSDKTheme_newssdk_tip_font_color;
    public static final int NewsSDKTheme_newssdk_title_bg_color;
    public static final int NewsSDKTheme_newssdk_title_divider_color;
    public static final int NewsSDKTheme_newssdk_title_edit_add_img;
    public static final int NewsSDKTheme_newssdk_title_edit_bg;
    public static final int NewsSDKTheme_newssdk_title_font_normal_color;
    public static final int NewsSDKTheme_newssdk_title_font_select_color;
    public static final int NewsSDKTheme_newssdk_title_second_level_text_color = 15;
    /**
     * Fifty-four IDs in ascending order, with no gaps, from 2130772087 to 2130772140. Inserting an
     * attribute in the middle shifts every later index.
     */
    public static final int[] NewsSDKTheme = {2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140};

    static {
        // The indices left blank above are assigned here. Each must still match its array
        // position, just like the inlined ones.
        AutoRotate_newssdk_autoRotateEnable = 0;
        AutoRotate_newssdk_rotate_CW = 1;
        NewsSDKAttr_newssdk_channel = 2;
        NewsSDKAttr_newssdk_custom_stype = 16;
        NewsSDKAttr_newssdk_custom_view_width = 14;
        NewsSDKAttr_newssdk_enable_inview_searchbar = 8;
        NewsSDKAttr_newssdk_enable_no_image_mode = 13;
        NewsSDKAttr_newssdk_enable_pull_to_refresh = 7;
        NewsSDKAttr_newssdk_force_hide_ignore_button = 9;
        NewsSDKAttr_newssdk_force_ignore_padding = 15;
        NewsSDKAttr_newssdk_force_jump_video_detail = 10;
        NewsSDKAttr_newssdk_force_show_fullscreen = 12;
        NewsSDKAttr_newssdk_force_show_on_top = 11;
        NewsSDKAttr_newssdk_refer_scene = 3;
        NewsSDKAttr_newssdk_refer_subscene = 4;
        // Together the NewsSDKAttr indices cover 0 to 16 exactly once each, one per array element.
        NewsSDKAttr_newssdk_scene = 0;
        NewsSDKAttr_newssdk_scene_theme = 6;
        NewsSDKAttr_newssdk_scene_title_pos = 5;
        NewsSDKAttr_newssdk_subscene = 1;
        // These fill the NewsSDKTheme positions that have no initializer above: 0 to 2, 5 to 14,
        // 16 to 19, 24 and 27.
        NewsSDKTheme_newssdk_common_font_color = 0;
        NewsSDKTheme_newssdk_common_font_color_hasread = 1;
        NewsSDKTheme_newssdk_common_font_color_second_level = 2;
        NewsSDKTheme_newssdk_common_ignore_bg = 5;
        NewsSDKTheme_newssdk_common_ignore_bottom = 7;
        NewsSDKTheme_newssdk_common_ignore_top = 6;
        // 2130772111 - 2130772087 = 24.
        NewsSDKTheme_newssdk_icon_comment_white = 24;
        NewsSDKTheme_newssdk_icon_videoshare_white = 27;
        NewsSDKTheme_newssdk_listview_divider = 16;
        NewsSDKTheme_newssdk_listview_divider_video = 17;
        NewsSDKTheme_newssdk_portal_bg_color = 8;
        NewsSDKTheme_newssdk_tip_bg_color = 19;
        NewsSDKTheme_newssdk_tip_font_color = 18;
        NewsSDKTheme_newssdk_title_bg_color = 11;
        NewsSDKTheme_newssdk_title_divider_color = 14;
        NewsSDKTheme_newssdk_title_edit_add_img = 13;
        NewsSDKTheme_newssdk_title_edit_bg = 12;
        NewsSDKTheme_newssdk_title_font_normal_color = 10;
        // 2130772096 - 2130772087 = 9. The select color comes before the normal color, at 10,
        // because its ID is lower.
        NewsSDKTheme_newssdk_title_font_select_color = 9;
    }
}
