package com.qihoo360.videosdk;

/**
 * Holds the drawable resource IDs. Names sort alphabetically, but the first two entries use
 * 2130838318 and 2130838319, which are above every videosdk_ ID. IDs follow the resource entry
 * order, not the field order.
 */
public final class R$drawable {
    public static final int newssdk_share_bg_normal = 2130838318;
    public static final int newssdk_share_bg_selected = 2130838319;
    /**
     * The videosdk_ drawables run consecutively from 2130838159 to 2130838315 as the names sort.
     * Removing or renaming one shifts every later ID after regeneration.
     */
    public static final int videosdk_appdetail_webview_loading = 2130838159;
    public static final int videosdk_appdetail_webview_loading_icon = 2130838160;
    public static final int videosdk_arrawdown = 2130838161;
    /**
     * Left blank here and set in the static block to 2130838162. Fields set this way are read at
     * run time, so callers pick up a changed value without being recompiled.
     */
    public static final int videosdk_back_button_image_detail;
    public static final int videosdk_bg_halftransparent_shape = 2130838163;
    public static final int videosdk_bg_progress = 2130838164;
    public static final int videosdk_bg_rect_green;
    public static final int videosdk_bg_rect_green_dark;
    public static final int videosdk_bg_secondprogress = 2130838167;
    public static final int videosdk_bury_normal_white = 2130838168;
    public static final int videosdk_card_care_bg = 2130838169;
    public static final int videosdk_card_care_bg_transparent = 2130838170;
    public static final int videosdk_channel_edit = 2130838171;
    public static final int videosdk_channel_edit_bg = 2130838172;
    public static final int videosdk_channel_edit_blue = 2130838173;
    public static final int videosdk_channel_edit_close_light = 2130838174;
    public static final int videosdk_channel_edit_colse = 2130838175;
    public static final int videosdk_channel_edit_green = 2130838176;
    public static final int videosdk_channel_edit_normal = 2130838177;
    public static final int videosdk_channel_edit_normal_red = 2130838178;
    public static final int videosdk_channel_edit_pink = 2130838179;
    public static final int videosdk_channel_edit_trans = 2130838180;
    public static final int videosdk_channel_green_edit_bg = 2130838181;
    public static final int videosdk_channel_red_dot = 2130838182;
    public static final int videosdk_collection_b_selector;
    public static final int videosdk_collection_w_selector;
    public static final int videosdk_comment_right_arrow;
    /**
     * A compile-time constant. Any class that reads it stores the number itself.
     */
    public static final int videosdk_comment_zan_selected = 2130838186;
    public static final int videosdk_comment_zan_selector = 2130838187;
    public static final int videosdk_common_btn_5;
    public static final int videosdk_common_btn_5_disabled = 2130838189;
    public static final int videosdk_common_btn_5_normal = 2130838190;
    public static final int videosdk_common_btn_close1 = 2130838191;
    public static final int videosdk_common_close1_normal = 2130838192;
    public static final int videosdk_common_close1_pressed = 2130838193;
    public static final int videosdk_common_dialog_shape = 2130838194;
    public static final int videosdk_common_title_bar_back = 2130838195;
    public static final int videosdk_common_title_icon_bg = 2130838196;
    public static final int videosdk_favorite_normal = 2130838197;
    public static final int videosdk_favorite_normal_white = 2130838198;
    public static final int videosdk_hand_down = 2130838199;
    public static final int videosdk_hand_down_selected = 2130838200;
    public static final int videosdk_hand_up = 2130838201;
    public static final int videosdk_hand_up_selected = 2130838202;
    public static final int videosdk_hint_bg_black;
    public static final int videosdk_hint_whitebg;
    public static final int videosdk_ic_add = 2130838205;
    public static final int videosdk_ic_cai_selector;
    public static final int videosdk_ic_collection = 2130838207;
    public static final int videosdk_ic_collection_selected = 2130838208;
    public static final int videosdk_ic_collection_w = 2130838209;
    public static final int videosdk_ic_fastback = 2130838210;
    public static final int videosdk_ic_fastdirection_selector = 2130838211;
    public static final int videosdk_ic_fastforward = 2130838212;
    public static final int videosdk_ic_loading = 2130838213;
    public static final int videosdk_ic_progress = 2130838214;
    public static final int videosdk_ic_reduce = 2130838215;
    public static final int videosdk_ic_replay;
    public static final int videosdk_ic_replay_pressed = 2130838217;
    public static final int videosdk_ic_replay_seletor = 2130838218;
    public static final int videosdk_ic_seekbarthumb;
    public static final int videosdk_ic_switchscreen = 2130838220;
    public static final int videosdk_ic_toscreen = 2130838221;
    public static final int videosdk_ic_tosmall = 2130838222;
    public static final int videosdk_ic_videopause;
    public static final int videosdk_ic_videoplay;
    public static final int videosdk_ic_videoshare = 2130838225;
    public static final int videosdk_ic_zan_selector;
    public static final int videosdk_icon_close_1 = 2130838227;
    public static final int videosdk_icon_close_news_channel = 2130838228;
    public static final int videosdk_icon_close_news_channel_night = 2130838229;
    public static final int videosdk_icon_comment = 2130838230;
    public static final int videosdk_icon_comment_w;
    public static final int videosdk_icon_comment_white = 2130838232;
    public static final int videosdk_icon_ignore_bottom;
    public static final int videosdk_icon_ignore_bottom2 = 2130838234;
    public static final int videosdk_icon_ignore_bottom_night = 2130838235;
    public static final int videosdk_icon_ignore_top;
    public static final int videosdk_icon_ignore_top2 = 2130838237;
    public static final int videosdk_icon_ignore_top_night = 2130838238;
    public static final int videosdk_icon_list_loading_pass = 2130838239;
    public static final int videosdk_icon_net_error = 2130838240;
    public static final int videosdk_icon_news_tip_areahot;
    public static final int videosdk_icon_news_tip_zhibo;
    public static final int videosdk_icon_reply;
    public static final int videosdk_icon_secord_level_search = 2130838244;
    public static final int videosdk_icon_share;
    public static final int videosdk_icon_share_normal = 2130838246;
    public static final int videosdk_icon_share_normal_white = 2130838247;
    public static final int videosdk_icon_share_w;
    public static final int videosdk_icon_videoshare = 2130838249;
    public static final int videosdk_icon_videoshare_white = 2130838250;
    public static final int videosdk_likes_normal_white = 2130838251;
    public static final int videosdk_listview_divider = 2130838252;
    public static final int videosdk_listview_divider_trans = 2130838253;
    public static final int videosdk_listview_divider_video = 2130838254;
    public static final int videosdk_listview_divider_video_trans = 2130838255;
    public static final int videosdk_listview_loading_bg;
    public static final int videosdk_listview_scan;
    public static final int videosdk_listview_scrollbar = 2130838258;
    public static final int videosdk_neterror;
    public static final int videosdk_news_channel_edit_bg = 2130838260;
    public static final int videosdk_news_channel_edit_bg_night = 2130838261;
    public static final int videosdk_news_channel_edit_bg_transparent = 2130838262;
    public static final int videosdk_news_default_fromicon;
    public static final int videosdk_news_titlebar_back = 2130838264;
    public static final int videosdk_news_titlebar_back_light = 2130838265;
    public static final int videosdk_news_titlebar_close = 2130838266;
    public static final int videosdk_news_titlebar_close_light = 2130838267;
    public static final int videosdk_news_titlebar_setting = 2130838268;
    public static final int videosdk_news_titlebar_setting_light = 2130838269;
    public static final int videosdk_progresslayerlist = 2130838270;
    public static final int videosdk_rect_red_bg = 2130838271;
    public static final int videosdk_repost = 2130838272;
    public static final int videosdk_repost_normal = 2130838273;
    public static final int videosdk_repost_pressed = 2130838274;
    public static final int videosdk_share_button_browser = 2130838275;
    public static final int videosdk_share_button_cancel = 2130838276;
    public static final int videosdk_share_button_canceltext = 2130838277;
    public static final int videosdk_share_button_link = 2130838278;
    public static final int videosdk_share_button_message = 2130838279;
    public static final int videosdk_share_button_qq = 2130838280;
    public static final int videosdk_share_button_qqzone = 2130838281;
    public static final int videosdk_share_button_report = 2130838282;
    public static final int videosdk_share_button_timeline = 2130838283;
    public static final int videosdk_share_button_wechat = 2130838284;
    public static final int videosdk_share_button_weibo = 2130838285;
    public static final int videosdk_share_button_whatsapp = 2130838286;
    public static final int videosdk_sharedialog_browser_normal = 2130838287;
    public static final int videosdk_sharedialog_browser_pressed = 2130838288;
    public static final int videosdk_sharedialog_link_normal = 2130838289;
    public static final int videosdk_sharedialog_link_pressed = 2130838290;
    public static final int videosdk_sharedialog_message_normal = 2130838291;
    public static final int videosdk_sharedialog_message_pressed = 2130838292;
    public static final int videosdk_sharedialog_qq_normal = 2130838293;
    public static final int videosdk_sharedialog_qq_pressed = 2130838294;
    public static final int videosdk_sharedialog_qqzone_normal = 2130838295;
    public static final int videosdk_sharedialog_qqzone_pressed = 2130838296;
    public static final int videosdk_sharedialog_report_normal = 2130838297;
    public static final int videosdk_sharedialog_report_pressed = 2130838298;
    public static final int videosdk_sharedialog_timeline_normal = 2130838299;
    public static final int videosdk_sharedialog_timeline_pressed = 2130838300;
    public static final int videosdk_sharedialog_wechat_normal = 2130838301;
    public static final int videosdk_sharedialog_wechat_pressed = 2130838302;
    public static final int videosdk_sharedialog_weibo_normal = 2130838303;
    public static final int videosdk_sharedialog_weibo_pressed = 2130838304;
    public static final int videosdk_sharedialog_whatsapp_normal = 2130838305;
    public static final int videosdk_sharedialog_whatsapp_pressed = 2130838306;
    public static final int videosdk_task_redownload_new = 2130838307;
    public static final int videosdk_title_arraw_down = 2130838308;
    public static final int videosdk_title_arraw_selector = 2130838309;
    public static final int videosdk_title_arraw_up = 2130838310;
    public static final int videosdk_video_bg_21 = 2130838311;
    public static final int videosdk_video_reshare = 2130838312;
    public static final int videosdk_video_reshare_pressed = 2130838313;
    public static final int videosdk_video_reshare_selector = 2130838314;
    public static final int videosdk_vinfo_titleloading = 2130838315;

    static {
        // These assignments fill the holes between the inline constants. For example, 2130838162
        // sits between videosdk_arrawdown at 2130838161 and videosdk_bg_halftransparent_shape at
        // 2130838163.
        videosdk_back_button_image_detail = 2130838162;
        videosdk_bg_rect_green = 2130838165;
        videosdk_bg_rect_green_dark = 2130838166;
        videosdk_collection_b_selector = 2130838183;
        videosdk_collection_w_selector = 2130838184;
        videosdk_comment_right_arrow = 2130838185;
        videosdk_common_btn_5 = 2130838188;
        videosdk_hint_bg_black = 2130838203;
        videosdk_hint_whitebg = 2130838204;
        videosdk_ic_cai_selector = 2130838206;
        videosdk_ic_replay = 2130838216;
        videosdk_ic_seekbarthumb = 2130838219;
        videosdk_ic_videopause = 2130838223;
        videosdk_ic_videoplay = 2130838224;
        videosdk_ic_zan_selector = 2130838226;
        videosdk_icon_comment_w = 2130838231;
        videosdk_icon_ignore_bottom = 2130838233;
        videosdk_icon_ignore_top = 2130838236;
        videosdk_icon_news_tip_areahot = 2130838241;
        videosdk_icon_news_tip_zhibo = 2130838242;
        videosdk_icon_reply = 2130838243;
        videosdk_icon_share = 2130838245;
        videosdk_icon_share_w = 2130838248;
        videosdk_listview_loading_bg = 2130838256;
        videosdk_listview_scan = 2130838257;
        videosdk_neterror = 2130838259;
        // 2130838263 is 0x7f020107, so drawables use type byte 0x02.
        videosdk_news_default_fromicon = 2130838263;
    }
}
