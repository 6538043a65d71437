package com.qihoo360.videosdk;

/**
 * Holds the attribute resource IDs. Every field has an initializer, so each one is a compile-time
 * constant that javac copies into any class that reads it. Changing a value here does not update
 * classes compiled against the old value until they are recompiled.
 */
public final class R$attr {
    /**
     * All attribute IDs share the 0x7f01 prefix. For example, 2130772117 is 0x7f010075, which is
     * entry 0x75 of the attribute type.
     */
    public static final int newssdk_apull_app_ad = 2130772117;
    public static final int newssdk_apull_app_secord_level = 2130772116;
    public static final int newssdk_apull_app_title = 2130772115;
    /**
     * The IDs 2130772033 and 2130772034 must stay equal to the entries of R$styleable.AutoRotate,
     * at positions 0 and 1.
     */
    public static final int newssdk_autoRotateEnable = 2130772033;
    public static final int newssdk_bury_normal_white = 2130772109;
    /**
     * The IDs from 2130772070 to 2130772086 must stay equal to R$styleable.NewsSDKAttr, in numeric
     * order. This one sits at index 2 because it is 70 + 2.
     */
    public static final int newssdk_channel = 2130772072;
    public static final int newssdk_channel_edit_bg = 2130772126;
    public static final int newssdk_channel_edit_edit_btn_bg = 2130772125;
    public static final int newssdk_channel_edit_font_color = 2130772124;
    public static final int newssdk_channel_edit_font_color_select = 2130772123;
    public static final int newssdk_channel_edit_item_bg = 2130772127;
    public static final int newssdk_channel_edit_item_close = 2130772128;
    public static final int newssdk_channel_edit_page_close = 2130772129;
    public static final int newssdk_common_bottom_layout_bg = 2130772091;
    /**
     * The IDs from 2130772087 to 2130772140 form R$styleable.NewsSDKTheme. Each attribute's index
     * in that array is its ID minus 2130772087, so this one is at index 0.
     */
    public static final int newssdk_common_font_color = 2130772087;
    public static final int newssdk_common_font_color_hasread = 2130772088;
    public static final int newssdk_common_font_color_second_level = 2130772089;
    public static final int newssdk_common_ignore_bg = 2130772092;
    public static final int newssdk_common_ignore_bottom = 2130772094;
    /**
     * The index in R$styleable.NewsSDKTheme is 2130772094 - 2130772087 = 7.
     */
    public static final int newssdk_common_ignore_top = 2130772093;
    public static final int newssdk_common_imager_loader_default_bg_color = 2130772090;
    public static final int newssdk_custom_stype = 2130772086;
    public static final int newssdk_custom_view_width = 2130772084;
    public static final int newssdk_enable_inview_searchbar = 2130772078;
    public static final int newssdk_enable_no_image_mode = 2130772083;
    public static final int newssdk_enable_pull_to_refresh = 2130772077;
    public static final int newssdk_favorite_normal_white = 2130772110;
    public static final int newssdk_force_hide_ignore_button = 2130772079;
    public static final int newssdk_force_ignore_padding = 2130772085;
    public static final int newssdk_force_jump_video_detail = 2130772080;
    public static final int newssdk_force_show_fullscreen = 2130772082;
    public static final int newssdk_force_show_on_top = 2130772081;
    public static final int newssdk_icon_comment_white = 2130772111;
    public static final int newssdk_icon_share_normal_white = 2130772112;
    public static final int newssdk_icon_videoshare_white = 2130772114;
    public static final int newssdk_just_read_bg_color = 2130772108;
    public static final int newssdk_just_read_font_color = 2130772107;
    public static final int newssdk_likes_normal_white = 2130772113;
    public static final int newssdk_listview_divider = 2130772103;
    public static final int newssdk_listview_divider_video = 2130772104;
    /**
     * 2130772140 is the highest attribute ID here. It is the last element of NewsSDKTheme, at
     * index 53.
     */
    public static final int newssdk_local_select_city_text_color = 2130772140;
    public static final int newssdk_news_card_care_bg = 2130772121;
    public static final int newssdk_news_card_care_divider = 2130772120;
    public static final int newssdk_news_card_divider = 2130772118;
    public static final int newssdk_news_card_title = 2130772119;
    public static final int newssdk_news_webview_root_bg = 2130772131;
    public static final int newssdk_news_webview_title_bg = 2130772132;
    public static final int newssdk_news_webview_title_close_button = 2130772137;
    public static final int newssdk_news_webview_title_divider0 = 2130772133;
    public static final int newssdk_news_webview_title_divider1 = 2130772134;
    public static final int newssdk_news_webview_title_divider2 = 2130772135;
    public static final int newssdk_news_webview_title_left_button = 2130772136;
    public static final int newssdk_news_webview_title_right_button = 2130772138;
    public static final int newssdk_news_webview_title_text = 2130772139;
    public static final int newssdk_news_zhongmei_add_stroke = 2130772122;
    public static final int newssdk_portal_bg_color = 2130772095;
    public static final int newssdk_refer_scene = 2130772073;
    public static final int newssdk_refer_subscene = 2130772074;
    /**
     * Sorting lists the capital letters before the lower-case ones, yet the IDs are tied to
     * R$styleable.AutoRotate rather than to this alphabetical position.
     */
    public static final int newssdk_rotate_CW = 2130772034;
    public static final int newssdk_scene = 2130772070;
    public static final int newssdk_scene_theme = 2130772076;
    public static final int newssdk_scene_title_pos = 2130772075;
    public static final int newssdk_sub_cahnnel_all_divider_color = 2130772130;
    public static final int newssdk_subscene = 2130772071;
    public static final int newssdk_tip_bg_color = 2130772106;
    public static final int newssdk_tip_font_color = 2130772105;
    public static final int newssdk_title_bg_color = 2130772098;
    public static final int newssdk_title_divider_color = 2130772101;
    public static final int newssdk_title_edit_add_img = 2130772100;
    public static final int newssdk_title_edit_bg = 2130772099;
    public static final int newssdk_title_font_normal_color = 2130772097;
    public static final int newssdk_title_font_select_color = 2130772096;
    public static final int newssdk_title_second_level_text_color = 2130772102;
}
