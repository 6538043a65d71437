package com.qihoo360.videosdk;

public final class R {

    /**
     * Holds the animation resource IDs used by the video SDK. Every value here is assigned in the
     * static block rather than at the declaration, so these fields are not compile-time constants.
     * Callers read them at run time instead of copying the numbers into their own class files.
     */
    public static final class anim {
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

    /**
     * Holds the single array resource ID.
     */
    public static final class array {
        public static final int ignore_news_array;

        static {
            // Assigned in the static block, so it is read at run time rather than inlined into
            // callers.
            ignore_news_array = 2131492864;
        }
    }

    /**
     * Holds the attribute resource IDs. Every field has an initializer, so each one is a compile-time
     * constant that javac copies into any class that reads it. Changing a value here does not update
     * classes compiled against the old value until they are recompiled.
     */
    public static final class attr {
        /**
         * All attribute IDs share the 0x7f01 prefix. For example, 2130772117 is 0x7f010075, which is
         * entry 0x75 of the attribute type.
         */
        public static final int newssdk_apull_app_ad = 2130772117;
        public static final int newssdk_apull_app_secord_level = 2130772116;
        public static final int newssdk_apull_app_title = 2130772115;
        /**
         * The IDs 2130772033 and 2130772034 must stay equal to the entries of R.styleable.AutoRotate,
         * at positions 0 and 1.
         */
        public static final int newssdk_autoRotateEnable = 2130772033;
        public static final int newssdk_bury_normal_white = 2130772109;
        /**
         * The IDs from 2130772070 to 2130772086 must stay equal to R.styleable.NewsSDKAttr, in numeric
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
         * The IDs from 2130772087 to 2130772140 form R.styleable.NewsSDKTheme. Each attribute's index
         * in that array is its ID minus 2130772087, so this one is at index 0.
         */
        public static final int newssdk_common_font_color = 2130772087;
        public static final int newssdk_common_font_color_hasread = 2130772088;
        public static final int newssdk_common_font_color_second_level = 2130772089;
        public static final int newssdk_common_ignore_bg = 2130772092;
        public static final int newssdk_common_ignore_bottom = 2130772094;
        /**
         * The index in R.styleable.NewsSDKTheme is 2130772094 - 2130772087 = 7.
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
         * R.styleable.AutoRotate rather than to this alphabetical position.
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

    /**
     * Holds the color resource IDs. Fields with an initializer are compile-time constants and get
     * inlined into callers. Fields assigned in the static block are read at run time.
     */
    public static final class color {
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

    /**
     * Holds the dimension resource IDs. The mix of declared constants and static-block assignments
     * follows the same rule as the other R classes.
     */
    public static final class dimen {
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

    /**
     * Holds the drawable resource IDs. Names sort alphabetically, but the first two entries use
     * 2130838318 and 2130838319, which are above every videosdk_ ID. IDs follow the resource entry
     * order, not the field order.
     */
    public static final class drawable {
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

    /**
     * Holds the view ID resource numbers used with findViewById. Most fields are assigned in the
     * static block, so they are read at run time. The few with initializers are inlined into callers.
     */
    public static final class id {
        public static final int cbar_cnumcontainer;
        public static final int cbar_commenticon;
        public static final int cbar_commentnumV;
        public static final int cbar_divider;
        public static final int cbar_hintcontainer;
        public static final int cbar_inputhinttext;
        public static final int cbar_likebtn;
        public static final int cbar_sharebtn;
        public static final int citem_aniview;
        public static final int citem_avatarv;
        public static final int citem_commentcontent;
        public static final int citem_commentnum;
        public static final int citem_dian;
        public static final int citem_lookall;
        public static final int citem_name;
        public static final int citem_timestamp;
        public static final int citem_zannum;
        public static final int commentlist_bottombar;
        public static final int commentlist_inputhinttext;
        public static final int commentlist_loading;
        public static final int commentlist_refreshlist;
        /**
         * One of the few view IDs declared as a compile-time constant. The neighbouring commentlist_
         * IDs are set at run time.
         */
        public static final int commentlist_root = 2131624622;
        public static final int commentlist_title_bar;
        public static final int commentlist_typetip;
        public static final int commentlist_zanbtn;
        public static final int common_btn_bar = 2131624645;
        public static final int common_btn_left;
        public static final int common_btn_middle;
        /**
         * IDs follow layout order, not name order. common_dialog_root at 2131624637 comes before
         * common_ll_content_parent at 2131624638 and common_ll_title_bar at 2131624639.
         */
        public static final int common_dialog_root = 2131624637;
        public static final int common_img_title_right = 2131624641;
        public static final int common_ll_bottom = 2131624644;
        public static final int common_ll_content = 2131624642;
        public static final int common_ll_content_parent = 2131624638;
        public static final int common_ll_title_bar;
        public static final int common_loading_icon;
        public static final int common_txt_content;
        public static final int common_txt_title;
        public static final int cricle_listview_refresh;
        public static final int ctv_scroll_title;
        public static final int fragment_list_rl_ad_container = 2131624696;
        public static final int ignore_average_reason;
        public static final int ignore_linear_parent;
        /**
         * The ignore_ views occupy 2131624691 to 2131624695, with the root first.
         */
        public static final int ignore_root = 2131624691;
        public static final int ignore_text_title;
        public static final int ignore_text_titlebutton;
        public static final int iv_loading_progress;
        public static final int iv_scroll_title_reddot;
        public static final int ll_header_hide;
        public static final int ll_header_show = 2131624710;
        public static final int lv_portal_fragment;
        public static final int net_error_view = 2131624711;
        public static final int news_commentBtn_21;
        public static final int news_commentNum_21;
        public static final int news_comment_9;
        public static final int news_display_21;
        public static final int news_display_9;
        /**
         * The _21 news views run from 2131624648 to 2131624669. The _9 set starts at 2131624670.
         */
        public static final int news_fromcontainer_21 = 2131624662;
        public static final int news_fromicon_21;
        public static final int news_fromicon_9;
        public static final int news_ignore_9;
        public static final int news_image_21A;
        public static final int news_image_9A;
        public static final int news_listview_loading;
        public static final int news_ll_title;
        public static final int news_portal_pop_text;
        public static final int news_portal_pop_text_parent;
        public static final int news_root_layout_21 = 2131624648;
        public static final int news_root_layout_9;
        public static final int news_source_21;
        public static final int news_source_9;
        public static final int news_sv_title;
        public static final int news_time_9;
        public static final int news_times_watched_21;
        public static final int news_title_21;
        public static final int news_title_9;
        public static final int news_video_duration;
        public static final int news_video_duration_21;
        public static final int news_video_playbtn;
        public static final int news_video_playbtn_21;
        public static final int news_video_progressbar;
        public static final int news_video_progressbar_21;
        /**
         * The progress views come in pairs. The plain view and its _21 twin differ by 22, for example
         * 2131624677 versus 2131624655.
         */
        public static final int news_video_progresscontainer = 2131624677;
        public static final int news_video_progresscontainer_21 = 2131624655;
        public static final int news_video_progressduration = 2131624680;
        public static final int news_video_progressduration_21 = 2131624658;
        public static final int news_video_progresstext = 2131624678;
        public static final int news_video_progresstext_21 = 2131624656;
        public static final int news_video_replay;
        public static final int news_video_replay_21;
        public static final int news_video_screenswitch9;
        public static final int news_video_screenswitch_21;
        public static final int news_videocontainer_21;
        public static final int news_videocontainer_9;
        public static final int news_vido_replaycontainer = 2131624675;
        public static final int news_vido_replaycontainer_21 = 2131624653;
        public static final int news_vp;
        public static final int newssdk_shareImageBtn_21;
        public static final int newssdk_share_21;
        public static final int newssdk_sharedialog_button_browser1;
        public static final int newssdk_sharedialog_button_cancelshare1;
        public static final int newssdk_sharedialog_button_cancelshare2;
        public static final int newssdk_sharedialog_button_homepage1;
        public static final int newssdk_sharedialog_button_link1;
        public static final int newssdk_sharedialog_button_link2;
        public static final int newssdk_sharedialog_button_message1;
        public static final int newssdk_sharedialog_button_message2;
        public static final int newssdk_sharedialog_button_qq1;
        public static final int newssdk_sharedialog_button_qq2;
        public static final int newssdk_sharedialog_button_qzone1;
        public static final int newssdk_sharedialog_button_qzone2;
        public static final int newssdk_sharedialog_button_report1;
        public static final int newssdk_sharedialog_button_timeline1;
        public static final int newssdk_sharedialog_button_timeline2;
        public static final int newssdk_sharedialog_button_wechat1;
        public static final int newssdk_sharedialog_button_wechat2;
        public static final int newssdk_sharedialog_button_weibo1;
        public static final int newssdk_sharedialog_button_weibo2;
        public static final int newssdk_sharedialog_button_whatsapp1;
        public static final int newssdk_sharedialog_button_whatsapp2;
        public static final int newssdk_sharedialog_layout_browser1;
        public static final int newssdk_sharedialog_layout_home1;
        public static final int newssdk_sharedialog_layout_qq1;
        public static final int newssdk_sharedialog_layout_qq2;
        public static final int newssdk_sharedialog_layout_qzone1;
        public static final int newssdk_sharedialog_layout_qzone2;
        public static final int newssdk_sharedialog_layout_report1;
        public static final int newssdk_sharedialog_layout_timeline1;
        public static final int newssdk_sharedialog_layout_timeline2;
        public static final int newssdk_sharedialog_layout_wechat1;
        public static final int newssdk_sharedialog_layout_wechat2;
        public static final int newssdk_sharedialog_layout_weibo1;
        public static final int newssdk_sharedialog_layout_weibo2;
        public static final int newssdk_sharedialog_layout_whatsapp1;
        public static final int newssdk_sharedialog_layout_whatsapp2;
        public static final int newssdk_sharedialog_popup_root1;
        public static final int newssdk_sharedialog_popup_root2;
        public static final int operation_copy;
        public static final int relate_from;
        public static final int relate_image;
        public static final int relate_playcount;
        public static final int relate_playtime;
        public static final int relate_title;
        public static final int relative_listview_refresh;
        public static final int rl_listview_header;
        public static final int rl_night_overlay;
        public static final int rl_portal;
        public static final int rl_title;
        public static final int search_image = 2131624713;
        public static final int search_parent;
        public static final int search_text;
        public static final int title_leftimage;
        public static final int title_rightimg;
        public static final int title_titlev;
        public static final int tv_commentlistview_refresh_tip;
        public static final int tv_listview_load_tip;
        public static final int tv_listview_refresh_tip;
        public static final int v_title_divider;
        public static final int vinfo_cai;
        public static final int vinfo_caianiview;
        public static final int vinfo_closebtn;
        public static final int vinfo_commentbar;
        /**
         * vinfo_emptyview at 2131624800 directly follows vinfo_neterror at 2131624799.
         */
        public static final int vinfo_emptyview = 2131624800;
        public static final int vinfo_listview;
        public static final int vinfo_maincontainer = 2131624630;
        public static final int vinfo_neterror;
        public static final int vinfo_playbtn;
        public static final int vinfo_playcount;
        public static final int vinfo_ptime;
        public static final int vinfo_ptimecontainer;
        public static final int vinfo_tagv;
        public static final int vinfo_thumbcontainer;
        public static final int vinfo_titlearraw;
        public static final int vinfo_titlecontainer;
        public static final int vinfo_titlev;
        public static final int vinfo_videocontainer;
        public static final int vinfo_zan;
        public static final int vinfo_zananiview;
        public static final int vinfo_zmtAvatar;
        public static final int vinfo_zmtattention = 2131624798;
        public static final int vinfo_zmtcontainer;
        public static final int vinfo_zmtdivider;
        public static final int vinfo_zmtloading;
        public static final int vinfo_zmtname;
        public static final int volume_progress;
        public static final int vp_closebtn;
        public static final int vp_loading;
        public static final int vp_playbtn;
        public static final int vp_progressbar;
        public static final int vp_progressbarmini;
        public static final int vp_progresscontainer;
        public static final int vp_progressduration;
        public static final int vp_progresstext;
        public static final int vp_replay;
        public static final int vp_replaycontainer;
        public static final int vp_reshare;
        public static final int vp_shadow;
        public static final int vp_switchscreen;
        public static final int vp_title;
        public static final int vp_touchprogresscontainer;
        public static final int vp_videoContainer;
        public static final int vp_videocc;
        public static final int vp_videov;
        public static final int vp_volumecontainer;
        public static final int vs_net_error;
        public static final int vsp_currenttimev;
        public static final int vsp_directionlogov;
        public static final int vsp_durationv;
        public static final int vsp_progressbar;

        static {
            // This block runs once, when the class is first initialized. Every blank final above must
            // be assigned exactly once here, or the class does not compile.
            cbar_cnumcontainer = 2131624774;
            cbar_commenticon = 2131624775;
            cbar_commentnumV = 2131624776;
            cbar_divider = 2131624772;
            cbar_hintcontainer = 2131624771;
            cbar_inputhinttext = 2131624773;
            cbar_likebtn = 2131624777;
            cbar_sharebtn = 2131624778;
            citem_aniview = 2131624770;
            citem_avatarv = 2131624762;
            citem_commentcontent = 2131624765;
            citem_commentnum = 2131624769;
            citem_dian = 2131624768;
            citem_lookall = 2131624766;
            citem_name = 2131624763;
            citem_timestamp = 2131624767;
            citem_zannum = 2131624764;
            commentlist_bottombar = 2131624626;
            commentlist_inputhinttext = 2131624627;
            commentlist_loading = 2131624629;
            commentlist_refreshlist = 2131624624;
            commentlist_title_bar = 2131624623;
            commentlist_typetip = 2131624625;
            commentlist_zanbtn = 2131624628;
            common_btn_left = 2131624646;
            common_btn_middle = 2131624647;
            common_ll_title_bar = 2131624639;
            common_loading_icon = 2131624707;
            common_txt_content = 2131624643;
            common_txt_title = 2131624640;
            cricle_listview_refresh = 2131624708;
            ctv_scroll_title = 2131624715;
            ignore_average_reason = 2131624695;
            ignore_linear_parent = 2131624692;
            ignore_text_title = 2131624693;
            ignore_text_titlebutton = 2131624694;
            iv_loading_progress = 2131624702;
            iv_scroll_title_reddot = 2131624716;
            ll_header_hide = 2131624704;
            lv_portal_fragment = 2131624697;
            news_commentBtn_21 = 2131624666;
            news_commentNum_21 = 2131624667;
            news_comment_9 = 2131624686;
            news_display_21 = 2131624661;
            news_display_9 = 2131624683;
            news_fromicon_21 = 2131624663;
            news_fromicon_9 = 2131624684;
            news_ignore_9 = 2131624688;
            news_image_21A = 2131624650;
            news_image_9A = 2131624673;
            news_listview_loading = 2131624701;
            news_ll_title = 2131624722;
            news_portal_pop_text = 2131624700;
            news_portal_pop_text_parent = 2131624699;
            news_root_layout_9 = 2131624670;
            news_source_21 = 2131624664;
            news_source_9 = 2131624685;
            news_sv_title = 2131624721;
            news_time_9 = 2131624687;
            news_times_watched_21 = 2131624665;
            news_title_21 = 2131624651;
            news_title_9 = 2131624671;
            news_video_duration = 2131624674;
            news_video_duration_21 = 2131624652;
            news_video_playbtn = 2131624682;
            news_video_playbtn_21 = 2131624660;
            news_video_progressbar = 2131624679;
            news_video_progressbar_21 = 2131624657;
            news_video_replay = 2131624676;
            news_video_replay_21 = 2131624654;
            news_video_screenswitch9 = 2131624681;
            news_video_screenswitch_21 = 2131624659;
            news_videocontainer_21 = 2131624649;
            news_videocontainer_9 = 2131624672;
            news_vp = 2131624720;
            newssdk_shareImageBtn_21 = 2131624669;
            newssdk_share_21 = 2131624668;
            // The share dialog has two variants. The buttons in set 1 range from 2131624726 to
            // 2131624745, and those in set 2 from 2131624748 to 2131624761.
            newssdk_sharedialog_button_browser1 = 2131624740;
            newssdk_sharedialog_button_cancelshare1 = 2131624745;
            newssdk_sharedialog_button_cancelshare2 = 2131624761;
            newssdk_sharedialog_button_homepage1 = 2131624742;
            newssdk_sharedialog_button_link1 = 2131624738;
            newssdk_sharedialog_button_link2 = 2131624760;
            newssdk_sharedialog_button_message1 = 2131624737;
            newssdk_sharedialog_button_message2 = 2131624759;
            newssdk_sharedialog_button_qq1 = 2131624730;
            newssdk_sharedialog_button_qq2 = 2131624752;
            newssdk_sharedialog_button_qzone1 = 2131624732;
            newssdk_sharedialog_button_qzone2 = 2131624754;
            newssdk_sharedialog_button_report1 = 2131624744;
            newssdk_sharedialog_button_timeline1 = 2131624726;
            newssdk_sharedialog_button_timeline2 = 2131624748;
            newssdk_sharedialog_button_wechat1 = 2131624728;
            newssdk_sharedialog_button_wechat2 = 2131624750;
            newssdk_sharedialog_button_weibo1 = 2131624734;
            newssdk_sharedialog_button_weibo2 = 2131624756;
            newssdk_sharedialog_button_whatsapp1 = 2131624736;
            newssdk_sharedialog_button_whatsapp2 = 2131624758;
            newssdk_sharedialog_layout_browser1 = 2131624739;
            newssdk_sharedialog_layout_home1 = 2131624741;
            newssdk_sharedialog_layout_qq1 = 2131624729;
            newssdk_sharedialog_layout_qq2 = 2131624751;
            newssdk_sharedialog_layout_qzone1 = 2131624731;
            newssdk_sharedialog_layout_qzone2 = 2131624753;
            newssdk_sharedialog_layout_report1 = 2131624743;
            newssdk_sharedialog_layout_timeline1 = 2131624725;
            newssdk_sharedialog_layout_timeline2 = 2131624747;
            newssdk_sharedialog_layout_wechat1 = 2131624727;
            newssdk_sharedialog_layout_wechat2 = 2131624749;
            newssdk_sharedialog_layout_weibo1 = 2131624733;
            newssdk_sharedialog_layout_weibo2 = 2131624755;
            newssdk_sharedialog_layout_whatsapp1 = 2131624735;
            newssdk_sharedialog_layout_whatsapp2 = 2131624757;
            // Each popup root comes immediately before its first layout. For example, 2131624724
            // precedes timeline1 at 2131624725.
            newssdk_sharedialog_popup_root1 = 2131624724;
            newssdk_sharedialog_popup_root2 = 2131624746;
            operation_copy = 2131624689;
            relate_from = 2131624802;
            relate_image = 2131624804;
            relate_playcount = 2131624803;
            relate_playtime = 2131624805;
            relate_title = 2131624801;
            relative_listview_refresh = 2131624706;
            rl_listview_header = 2131624705;
            rl_night_overlay = 2131624723;
            rl_portal = 2131624717;
            rl_title = 2131624719;
            search_parent = 2131624712;
            search_text = 2131624714;
            title_leftimage = 2131624779;
            title_rightimg = 2131624781;
            title_titlev = 2131624780;
            tv_commentlistview_refresh_tip = 2131624690;
            tv_listview_load_tip = 2131624703;
            tv_listview_refresh_tip = 2131624709;
            v_title_divider = 2131624718;
            vinfo_cai = 2131624790;
            vinfo_caianiview = 2131624792;
            vinfo_closebtn = 2131624636;
            vinfo_commentbar = 2131624634;
            vinfo_listview = 2131624633;
            vinfo_neterror = 2131624799;
            vinfo_playbtn = 2131624632;
            vinfo_playcount = 2131624785;
            vinfo_ptime = 2131624787;
            vinfo_ptimecontainer = 2131624786;
            vinfo_tagv = 2131624788;
            vinfo_thumbcontainer = 2131624631;
            vinfo_titlearraw = 2131624784;
            vinfo_titlecontainer = 2131624782;
            vinfo_titlev = 2131624783;
            vinfo_videocontainer = 2131624635;
            vinfo_zan = 2131624789;
            vinfo_zananiview = 2131624791;
            vinfo_zmtAvatar = 2131624795;
            vinfo_zmtcontainer = 2131624794;
            vinfo_zmtdivider = 2131624793;
            vinfo_zmtloading = 2131624797;
            vinfo_zmtname = 2131624796;
            // The volume and player IDs continue upward from 2131624810 to 2131624829.
            volume_progress = 2131624810;
            vp_closebtn = 2131624825;
            vp_loading = 2131624827;
            vp_playbtn = 2131624828;
            vp_progressbar = 2131624820;
            vp_progressbarmini = 2131624829;
            vp_progresscontainer = 2131624818;
            vp_progressduration = 2131624821;
            vp_progresstext = 2131624819;
            vp_replay = 2131624816;
            vp_replaycontainer = 2131624815;
            vp_reshare = 2131624817;
            vp_shadow = 2131624814;
            vp_switchscreen = 2131624822;
            vp_title = 2131624826;
            vp_touchprogresscontainer = 2131624823;
            vp_videoContainer = 2131624812;
            vp_videocc = 2131624811;
            vp_videov = 2131624813;
            vp_volumecontainer = 2131624824;
            vs_net_error = 2131624698;
            vsp_currenttimev = 2131624807;
            vsp_directionlogov = 2131624806;
            vsp_durationv = 2131624808;
            // vsp_progressbar at 2131624809 is one below volume_progress at 2131624810.
            vsp_progressbar = 2131624809;
        }
    }

    /**
     * Holds the layout resource IDs passed to inflation. The IDs run consecutively from 2130968757 to
     * 2130968785 in name order.
     */
    public static final class layout {
        public static final int videosdk_activity_commentlist;
        public static final int videosdk_activity_videoinfo;
        public static final int videosdk_common_dialog;
        public static final int videosdk_container_news_21;
        public static final int videosdk_container_news_9;
        public static final int videosdk_dialog_comment_operation;
        public static final int videosdk_layout_commentlistview_header;
        public static final int videosdk_layout_ignore;
        public static final int videosdk_layout_ignore_reason_item;
        public static final int videosdk_layout_ignore_small;
        public static final int videosdk_layout_listview;
        public static final int videosdk_layout_listview_footer;
        public static final int videosdk_layout_listview_header;
        /**
         * A constant at 2130968770, between listview_header at 2130968769 and secord_level_search at
         * 2130968771.
         */
        public static final int videosdk_layout_net_error = 2130968770;
        public static final int videosdk_layout_secord_level_search;
        public static final int videosdk_layout_textview_image;
        public static final int videosdk_news_portal_title_item;
        public static final int videosdk_page_news_portal_view;
        public static final int videosdk_share_dialog_popupwindow;
        public static final int videosdk_share_dialog_popupwindow_onlyshare;
        public static final int videosdk_view_comment_item;
        /**
         * The three constants 2130968778, 2130968779 and 2130968783 sit in the middle of the
         * run-time-assigned range.
         */
        public static final int videosdk_view_commentbar = 2130968778;
        public static final int videosdk_view_newstitle = 2130968779;
        public static final int videosdk_view_relate_morefooter;
        public static final int videosdk_view_videoinfo_header;
        public static final int videosdk_view_videorelate_item;
        public static final int videosdk_view_videoseekprogress = 2130968783;
        public static final int videosdk_view_volumelayout = 2130968784;
        public static final int videosdk_widget_videoplay;

        static {
            // 2130968757 is 0x7f030075, so layouts use type byte 0x03.
            videosdk_activity_commentlist = 2130968757;
            videosdk_activity_videoinfo = 2130968758;
            videosdk_common_dialog = 2130968759;
            videosdk_container_news_21 = 2130968760;
            videosdk_container_news_9 = 2130968761;
            videosdk_dialog_comment_operation = 2130968762;
            videosdk_layout_commentlistview_header = 2130968763;
            videosdk_layout_ignore = 2130968764;
            videosdk_layout_ignore_reason_item = 2130968765;
            videosdk_layout_ignore_small = 2130968766;
            videosdk_layout_listview = 2130968767;
            videosdk_layout_listview_footer = 2130968768;
            videosdk_layout_listview_header = 2130968769;
            videosdk_layout_secord_level_search = 2130968771;
            videosdk_layout_textview_image = 2130968772;
            videosdk_news_portal_title_item = 2130968773;
            videosdk_page_news_portal_view = 2130968774;
            videosdk_share_dialog_popupwindow = 2130968775;
            videosdk_share_dialog_popupwindow_onlyshare = 2130968776;
            videosdk_view_comment_item = 2130968777;
            videosdk_view_relate_morefooter = 2130968780;
            videosdk_view_videoinfo_header = 2130968781;
            videosdk_view_videorelate_item = 2130968782;
            // 2130968785 is the last layout ID. Adding a layout after it takes the next number.
            videosdk_widget_videoplay = 2130968785;
        }
    }

    /**
     * Holds the string resource IDs. Capitalised names such as Downloading sort first, which is why
     * its ID, 2131165197, is the lowest here.
     */
    public static final class string {
        public static final int Downloading = 2131165197;
        public static final int add_search = 2131165205;
        /**
         * The three app_install_number IDs are 2131165207 to 2131165209 and come just before app_name
         * at 2131165210.
         */
        public static final int app_install_number_1;
        public static final int app_install_number_2;
        public static final int app_install_number_3;
        public static final int app_name = 2131165210;
        public static final int apull_net_error_title = 2131165211;
        public static final int comment_info;
        public static final int comment_zanguo;
        public static final int ignore_dont_care;
        public static final int ignore_makesure;
        public static final int ignore_reason_title;
        public static final int ignore_reason_title_select;
        public static final int loading_more;
        public static final int net_no_connect_tips;
        public static final int news_comment;
        public static final int news_portal_title_bar_pop_text;
        public static final int news_portal_title_bar_pop_text_no_more;
        public static final int news_portal_title_bar_pop_text_time_out;
        public static final int news_wan;
        public static final int newssdk_comment_pullclose;
        /**
         * The share dialog text strings are inlined constants from 2131165400 to 2131165412. Callers
         * keep the old numbers until they are recompiled.
         */
        public static final int newssdk_share_dialog_text_browser = 2131165400;
        public static final int newssdk_share_dialog_text_cancel = 2131165401;
        public static final int newssdk_share_dialog_text_cancelshare = 2131165402;
        public static final int newssdk_share_dialog_text_homepage = 2131165403;
        public static final int newssdk_share_dialog_text_link = 2131165404;
        public static final int newssdk_share_dialog_text_message = 2131165405;
        public static final int newssdk_share_dialog_text_qq = 2131165406;
        public static final int newssdk_share_dialog_text_qqzone = 2131165407;
        public static final int newssdk_share_dialog_text_report = 2131165408;
        public static final int newssdk_share_dialog_text_timeline = 2131165409;
        public static final int newssdk_share_dialog_text_wechat = 2131165410;
        public static final int newssdk_share_dialog_text_weibo = 2131165411;
        public static final int newssdk_share_dialog_text_whatsapp = 2131165412;
        public static final int newssdk_tip_loading = 2131165413;
        public static final int newssdk_webview_share_network_error;
        public static final int pull_to_refresh;
        public static final int refresh_finish;
        public static final int refreshing;
        public static final int release_to_refresh;
        public static final int time_day_before_yesterday;
        public static final int time_days_before;
        public static final int time_hours_before;
        public static final int time_justnow;
        public static final int time_minutes_before;
        public static final int time_mouths_before;
        public static final int time_years_before;
        public static final int time_yesterday;
        /**
         * The tip_ strings occupy 2131165457 to 2131165462, between time_yesterday at 2131165456 and
         * tips_net_error at 2131165463.
         */
        public static final int tip_comment_fail = 2131165457;
        public static final int tip_comment_maxlength = 2131165458;
        public static final int tip_comment_nonet = 2131165459;
        public static final int tip_comment_overlength = 2131165460;
        public static final int tip_comment_success = 2131165461;
        public static final int tip_inputnone = 2131165462;
        public static final int tips_net_error;
        public static final int tips_nocomment;
        public static final int tips_retry;
        public static final int video_btn_cancel;
        public static final int video_btn_ok;
        public static final int video_btn_replay = 2131165477;
        public static final int video_error_net;
        public static final int video_error_notsupport;
        public static final int video_error_timeout;
        public static final int video_screenon = 2131165481;
        public static final int video_timeswatched;
        public static final int video_wifinet_tip;

        static {
            // Static-block values, read at run time by callers.
            app_install_number_1 = 2131165207;
            app_install_number_2 = 2131165208;
            app_install_number_3 = 2131165209;
            comment_info = 2131165216;
            comment_zanguo = 2131165217;
            ignore_dont_care = 2131165384;
            ignore_makesure = 2131165385;
            ignore_reason_title = 2131165386;
            ignore_reason_title_select = 2131165387;
            loading_more = 2131165388;
            net_no_connect_tips = 2131165392;
            news_comment = 2131165394;
            news_portal_title_bar_pop_text = 2131165395;
            news_portal_title_bar_pop_text_no_more = 2131165396;
            news_portal_title_bar_pop_text_time_out = 2131165397;
            news_wan = 2131165398;
            newssdk_comment_pullclose = 2131165399;
            newssdk_webview_share_network_error = 2131165414;
            pull_to_refresh = 2131165420;
            refresh_finish = 2131165421;
            refreshing = 2131165422;
            release_to_refresh = 2131165423;
            // The time_ strings occupy 2131165449 to 2131165456 in name order.
            time_day_before_yesterday = 2131165449;
            time_days_before = 2131165450;
            time_hours_before = 2131165451;
            time_justnow = 2131165452;
            time_minutes_before = 2131165453;
            time_mouths_before = 2131165454;
            time_years_before = 2131165455;
            time_yesterday = 2131165456;
            tips_net_error = 2131165463;
            tips_nocomment = 2131165464;
            tips_retry = 2131165465;
            video_btn_cancel = 2131165475;
            video_btn_ok = 2131165476;
            video_error_net = 2131165478;
            video_error_notsupport = 2131165479;
            video_error_timeout = 2131165480;
            video_timeswatched = 2131165482;
            video_wifinet_tip = 2131165483;
        }
    }

    /**
     * Holds the style and theme resource IDs. The capitalised theme names sort before the lower-case
     * style names.
     */
    public static final class style {
        public static final int BlueTheme;
        public static final int DefaultTheme;
        /**
         * Constants start at 2131296424, and the themes are spread among them. For example, NightTheme
         * at 2131296431 falls between NewsType at 2131296430 and PinkTheme at 2131296432.
         */
        public static final int NewsComment = 2131296424;
        public static final int NewsFromIcon = 2131296425;
        public static final int NewsImgNum = 2131296426;
        public static final int NewsSource = 2131296427;
        public static final int NewsTime = 2131296428;
        public static final int NewsTitle = 2131296429;
        public static final int NewsType = 2131296430;
        public static final int NightTheme;
        public static final int PinkTheme;
        public static final int ProgressBar_Mini = 2131296434;
        public static final int RedTheme;
        public static final int SimpleProgressDialog = 2131296436;
        public static final int TransparentTheme;
        public static final int Widget_GifView = 2131296567;
        public static final int app_info_body_margin = 2131296574;
        public static final int common_dialog;
        public static final int common_divider_line = 2131296576;
        public static final int dialog_fullscreen = 2131296577;
        public static final int essay_content = 2131296578;
        public static final int essay_image_list_btn = 2131296579;
        public static final int essay_image_list_comment = 2131296580;
        public static final int essay_image_list_repost = 2131296581;
        public static final int essay_title = 2131296582;
        public static final int newssdk_anim_share_dialog = 2131296611;
        public static final int newssdk_share_dialog_button_cancel = 2131296612;
        public static final int newssdk_share_dialog_button_icon = 2131296613;
        public static final int newssdk_share_dialog_button_layout = 2131296614;
        public static final int newssdk_share_dialog_button_text = 2131296615;
        public static final int progressbar_text = 2131296616;
        public static final int style_common_list_desc_light = 2131296619;
        public static final int style_common_list_title_light = 2131296620;
        public static final int style_progress_bar = 2131296621;
        public static final int theme_title_blue = 2131296622;
        public static final int theme_title_green = 2131296623;
        public static final int theme_title_white = 2131296624;

        static {
            // 2131296420 is 0x7f0a00a4, so styles use type byte 0x0a.
            BlueTheme = 2131296420;
            DefaultTheme = 2131296421;
            NightTheme = 2131296431;
            PinkTheme = 2131296432;
            RedTheme = 2131296435;
            // TransparentTheme at 2131296501 lies well above the others. Its place comes from the
            // resource order, not from the field order.
            TransparentTheme = 2131296501;
            common_dialog = 2131296575;
        }
    }

    /**
     * Holds the attribute arrays and the indices into them that are used when reading obtained
     * attributes. Each index constant must equal the position of its attribute ID inside the matching
     * array. A mismatch makes a lookup read a different attribute.
     */
    public static final class styleable {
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
}
