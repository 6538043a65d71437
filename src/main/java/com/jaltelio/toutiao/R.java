package com.jaltelio.toutiao;

public final class R {
    public R() {
    }
    public static final class anim {
        public static final int abc_fade_in = 0x7f050000;
        public static final int abc_fade_out = 0x7f050001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
        public static final int abc_popup_enter = 0x7f050003;
        public static final int abc_popup_exit = 0x7f050004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
        public static final int abc_slide_in_bottom = 0x7f050006;
        public static final int abc_slide_in_top = 0x7f050007;
        public static final int abc_slide_out_bottom = 0x7f050008;
        public static final int abc_slide_out_top = 0x7f050009;
        public static final int gnsplash_bootpage_fade_in = 0x7f05000a;
        public static final int hj_ui_add_follow_anim = 0x7f05000b;
        public static final int hj_ui_chat_push_up_in = 0x7f05000c;
        public static final int hj_ui_chat_push_up_out = 0x7f05000d;
        public static final int hj_ui_dialog_scale_alpha_in = 0x7f05000e;
        public static final int hj_ui_dialog_scale_alpha_out = 0x7f05000f;
        public static final int hj_ui_grabpackage_scal_out = 0x7f050010;
        public static final int hj_ui_grabpackage_scale_anim = 0x7f050011;
        public static final int hj_ui_header_anim_purple = 0x7f050012;
        public static final int hj_ui_login_loading = 0x7f050013;
        public static final int hj_ui_mini_push_up_in = 0x7f050014;
        public static final int hj_ui_mini_push_up_out = 0x7f050015;
        public static final int hj_ui_popup_alpha_in = 0x7f050016;
        public static final int hj_ui_popup_alpha_out = 0x7f050017;
        public static final int hj_ui_popup_down = 0x7f050018;
        public static final int hj_ui_popup_fade_out = 0x7f050019;
        public static final int hj_ui_popup_scale_big_in = 0x7f05001a;
        public static final int hj_ui_popup_scale_small_out = 0x7f05001b;
        public static final int hj_ui_popup_up = 0x7f05001c;
        public static final int hj_ui_push_down_in = 0x7f05001d;
        public static final int hj_ui_push_down_out = 0x7f05001e;
        public static final int hj_ui_push_up_in = 0x7f05001f;
        public static final int hj_ui_push_up_in200 = 0x7f050020;
        public static final int hj_ui_push_up_in_fastest = 0x7f050021;
        public static final int hj_ui_push_up_in_reverse = 0x7f050022;
        public static final int hj_ui_push_up_out = 0x7f050023;
        public static final int hj_ui_push_up_out_fastest = 0x7f050024;
        public static final int hj_ui_push_up_out_reverse = 0x7f050025;
        public static final int hj_ui_share_popup_show = 0x7f050026;
        public static final int hj_ui_toast_custom_in = 0x7f050027;
        public static final int hj_ui_toast_custom_out = 0x7f050028;
        public static final int live_interact_bottom_push_up_in = 0x7f050029;
        public static final int live_interact_bottom_push_up_out = 0x7f05002a;
        public static final int live_interact_grabpackage_scal_out = 0x7f05002b;
        public static final int live_interact_grabpackage_scale_anim = 0x7f05002c;
        public static final int live_interact_left_gift_anim_1 = 0x7f05002d;
        public static final int live_interact_left_gift_anim_2 = 0x7f05002e;
        public static final int live_interact_left_gift_anim_3 = 0x7f05002f;
        public static final int live_interact_left_gift_anim_4 = 0x7f050030;
        public static final int slide_in_left = 0x7f050031;
        public static final int slide_in_right = 0x7f050032;
        public static final int slide_left_in = 0x7f050033;
        public static final int slide_out_left = 0x7f050034;
        public static final int slide_out_right = 0x7f050035;
        public static final int slide_right_out = 0x7f050036;
        public static final int videosdk_activity_bottom_out = 0x7f050037;
        public static final int videosdk_activity_right_in = 0x7f050038;
        public static final int videosdk_add_score_anim = 0x7f050039;
        public static final int videosdk_share_dialog_in = 0x7f05003a;
        public static final int videosdk_share_dialog_out = 0x7f05003b;
            // Names the app uses that no R had (app range 0x1000-0x13ff).
        public static final int fade_out = 0x7f051000;
        public static final int push_left_in = 0x7f051001;
        public static final int push_left_out = 0x7f051002;
        public static final int push_up_in = 0x7f051003;
        public static final int push_up_out = 0x7f051004;
        public static final int slide_left_out = 0x7f051005;
        public static final int slide_right_in = 0x7f051006;
    }
    public static final class array {
        public static final int ignore_news_array = 0x7f0c0000;
    }

    /**
     * Generated table of Android color resource IDs. Each value is a lookup key into the packaged
     * resources, not an ARGB color. Callers must resolve it, for example through Resources.getColor or
     * ContextCompat.getColor, before using it as a color. Passing the raw int where a color is
     * expected draws an unrelated color and raises no error. Each ID packs three fields. Taking
     * 0x7f0d00be as the example: 0x7f is the package, 0x0d is the type shared by every entry here, and
     * 0x00be (190) is the entry index. These are compile-time constants, so Java copies them into
     * every class that reads them. If a value changes, every user must be recompiled, or it keeps the
     * old number. Indices are assigned at build time and can shift whenever a color is added or
     * removed, so never store them in files, preferences or across app versions.
     */
    public static final class color {
      /**
       * The indices form two separate alphabetical runs. Entries 0x0000 through 0x00bd are 190 names,
       * running from abc_input_method_navigation_guard to white. Entries 0x00be through 0x00d8 are 27
       * names, running from this one to videosdk_zan_text_selector. Field order in this file is
       * alphabetical across both runs, so neighbouring lines do not have neighbouring IDs. Do not
       * compute one ID from another by adding an offset.
       */
      public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d00be;
  
      public static final int abc_background_cache_hint_selector_material_light = 0x7f0d00bf;
  
      /**
       * First entry of the lower run, with index 0. It sorts after the two abc_background entries
       * above only because the runs are numbered separately.
       */
      public static final int abc_input_method_navigation_guard = 0x7f0d0000;
  
      public static final int abc_primary_text_disable_only_material_dark = 0x7f0d00c0;
  
      public static final int abc_primary_text_disable_only_material_light = 0x7f0d00c1;
  
      public static final int abc_primary_text_material_dark = 0x7f0d00c2;
  
      public static final int abc_primary_text_material_light = 0x7f0d00c3;
  
      /**
       * This entry sits in the upper run at 0x00c4, while the three abc_search_url_text_* entries
       * below are 0x0001 to 0x0003. The shared prefix does not mean the IDs are adjacent.
       */
      public static final int abc_search_url_text = 0x7f0d00c4;
  
      public static final int abc_search_url_text_normal = 0x7f0d0001;
  
      public static final int abc_search_url_text_pressed = 0x7f0d0002;
  
      public static final int abc_search_url_text_selected = 0x7f0d0003;
  
      public static final int abc_secondary_text_material_dark = 0x7f0d00c5;
  
      public static final int abc_secondary_text_material_light = 0x7f0d00c6;
  
      public static final int accent_material_dark = 0x7f0d0004;
  
      public static final int accent_material_light = 0x7f0d0005;
  
      public static final int ali_feedback_black = 0x7f0d0006;
  
      public static final int ali_feedback_color_white = 0x7f0d0007;
  
      public static final int ali_feedback_grey_btn_default = 0x7f0d0008;
  
      public static final int ali_feedback_halftransparentwhite = 0x7f0d0009;
  
      public static final int ali_feedback_normal_title_bg = 0x7f0d000a;
  
      public static final int ali_feedback_white = 0x7f0d000b;
  
      public static final int ali_feedback_wxtribe_title_color = 0x7f0d000c;
  
      public static final int app_bar_press_bgcolor = 0x7f0d000d;
  
      public static final int background_floating_material_dark = 0x7f0d000e;
  
      public static final int background_floating_material_light = 0x7f0d000f;
  
      public static final int background_material_dark = 0x7f0d0010;
  
      public static final int background_material_light = 0x7f0d0011;
  
      public static final int bottom_tab_text_select_color = 0x7f0d0012;
  
      public static final int bottom_tab_top_divide_color = 0x7f0d0013;
  
      public static final int bright_foreground_disabled_material_dark = 0x7f0d0014;
  
      public static final int bright_foreground_disabled_material_light = 0x7f0d0015;
  
      public static final int bright_foreground_inverse_material_dark = 0x7f0d0016;
  
      public static final int bright_foreground_inverse_material_light = 0x7f0d0017;
  
      public static final int bright_foreground_material_dark = 0x7f0d0018;
  
      public static final int bright_foreground_material_light = 0x7f0d0019;
  
      public static final int button_material_dark = 0x7f0d001a;
  
      public static final int button_material_light = 0x7f0d001b;
  
      public static final int comment_commontext = 0x7f0d001c;
  
      public static final int comment_name = 0x7f0d001d;
  
      public static final int comment_zan_text = 0x7f0d001e;
  
      public static final int commentbar_bg_black = 0x7f0d001f;
  
      public static final int commentbar_bg_gray = 0x7f0d0020;
  
      /**
       * The hex digits in names such as common_000000 and common_f5f5f5 are part of the name only. The
       * value is still a resource ID, 0x7f0d0021 here, and says nothing about the color it resolves
       * to.
       */
      public static final int common_000000 = 0x7f0d0021;
  
      public static final int common_4d4d4d = 0x7f0d0022;
  
      public static final int common_bg_green = 0x7f0d0023;
  
      public static final int common_f5f5f5 = 0x7f0d0024;
  
      public static final int common_font_color_4 = 0x7f0d0025;
  
      public static final int common_font_color_5 = 0x7f0d0026;
  
      public static final int common_list_row_divider = 0x7f0d0027;
  
      public static final int content_textcolor = 0x7f0d0028;
  
      /**
       * This is one of the upper-run entries, together with the names ending in _selector, _color_list
       * and the three abc_*_text_material pairs. Any resource with the same type byte 0x0d resolves
       * through the same lookup, so callers cannot tell the runs apart by the number alone.
       */
      public static final int delete_history_text_selector = 0x7f0d00c7;
  
      public static final int dialog_btn_bg_press = 0x7f0d0029;
  
      public static final int dialog_divider = 0x7f0d002a;
  
      public static final int dialog_title_bgcolor = 0x7f0d002b;
  
      public static final int dim_foreground_disabled_material_dark = 0x7f0d002c;
  
      public static final int dim_foreground_disabled_material_light = 0x7f0d002d;
  
      public static final int dim_foreground_material_dark = 0x7f0d002e;
  
      public static final int dim_foreground_material_light = 0x7f0d002f;
  
      public static final int divider_color = 0x7f0d0030;
  
      public static final int essay_content_normal = 0x7f0d0031;
  
      public static final int highlighted_text_material_dark = 0x7f0d0032;
  
      public static final int highlighted_text_material_light = 0x7f0d0033;
  
      public static final int hint_foreground_material_dark = 0x7f0d0034;
  
      public static final int hint_foreground_material_light = 0x7f0d0035;
  
      public static final int hj_ui_alpha10_black = 0x7f0d0036;
  
      public static final int hj_ui_alpha10_white = 0x7f0d0037;
  
      public static final int hj_ui_alpha20_black = 0x7f0d0038;
  
      public static final int hj_ui_alpha20_white = 0x7f0d0039;
  
      public static final int hj_ui_alpha30_black = 0x7f0d003a;
  
      public static final int hj_ui_alpha30_white = 0x7f0d003b;
  
      public static final int hj_ui_alpha50_black = 0x7f0d003c;
  
      public static final int hj_ui_alpha50_white = 0x7f0d003d;
  
      public static final int hj_ui_alpha70_white = 0x7f0d003e;
  
      public static final int hj_ui_alpha80_black = 0x7f0d003f;
  
      public static final int hj_ui_alpha80_white = 0x7f0d0040;
  
      public static final int hj_ui_alpha8_black = 0x7f0d0041;
  
      public static final int hj_ui_alpha95_white = 0x7f0d0042;
  
      public static final int hj_ui_black = 0x7f0d0043;
  
      public static final int hj_ui_charge_rmb_color_normal = 0x7f0d0044;
  
      public static final int hj_ui_charge_value_color_normal = 0x7f0d0045;
  
      public static final int hj_ui_chat_bar_back_color = 0x7f0d0046;
  
      public static final int hj_ui_chat_blue = 0x7f0d0047;
  
      public static final int hj_ui_chat_red = 0x7f0d0048;
  
      public static final int hj_ui_chat_red2 = 0x7f0d0049;
  
      public static final int hj_ui_chat_yellow = 0x7f0d004a;
  
      public static final int hj_ui_color_B2 = 0x7f0d004b;
  
      public static final int hj_ui_color_F6 = 0x7f0d004c;
  
      public static final int hj_ui_color_T1 = 0x7f0d004d;
  
      public static final int hj_ui_color_T2 = 0x7f0d004e;
  
      public static final int hj_ui_color_T2_alpha50 = 0x7f0d004f;
  
      public static final int hj_ui_color_T3 = 0x7f0d0050;
  
      public static final int hj_ui_color_T4 = 0x7f0d0051;
  
      public static final int hj_ui_color_T5 = 0x7f0d0052;
  
      public static final int hj_ui_dark_grey = 0x7f0d0053;
  
      public static final int hj_ui_detail_color_bg = 0x7f0d0054;
  
      public static final int hj_ui_detail_guide_text = 0x7f0d0055;
  
      public static final int hj_ui_dialog_color_button = 0x7f0d0056;
  
      public static final int hj_ui_dialog_color_content = 0x7f0d0057;
  
      public static final int hj_ui_dialog_color_line = 0x7f0d0058;
  
      public static final int hj_ui_dialog_color_pressed = 0x7f0d0059;
  
      public static final int hj_ui_dialog_color_title = 0x7f0d005a;
  
      public static final int hj_ui_dsb_disabled_color = 0x7f0d005b;
  
      public static final int hj_ui_dsb_progress_color = 0x7f0d005c;
  
      /**
       * The _list variants take upper-run indices 0x00c8 to 0x00ca, while their plain siblings
       * hj_ui_dsb_progress_color and hj_ui_dsb_track_color sit at 0x005c and 0x005f. The two names are
       * separate resources with separate IDs.
       */
      public static final int hj_ui_dsb_progress_color_list = 0x7f0d00c8;
  
      public static final int hj_ui_dsb_ripple_color_focused = 0x7f0d005d;
  
      public static final int hj_ui_dsb_ripple_color_list = 0x7f0d00c9;
  
      public static final int hj_ui_dsb_ripple_color_pressed = 0x7f0d005e;
  
      public static final int hj_ui_dsb_track_color = 0x7f0d005f;
  
      public static final int hj_ui_dsb_track_color_list = 0x7f0d00ca;
  
      public static final int hj_ui_gift_popup_bg = 0x7f0d0060;
  
      public static final int hj_ui_gift_text_color_selector = 0x7f0d00cb;
  
      public static final int hj_ui_header_gold_color = 0x7f0d0061;
  
      public static final int hj_ui_layer_color_1 = 0x7f0d0062;
  
      public static final int hj_ui_layer_color_10 = 0x7f0d0063;
  
      public static final int hj_ui_layer_color_3 = 0x7f0d0064;
  
      public static final int hj_ui_layer_color_5 = 0x7f0d0065;
  
      public static final int hj_ui_live_interact_fly_anim_me_bg_color = 0x7f0d0066;
  
      public static final int hj_ui_live_interact_notice_name_color = 0x7f0d0067;
  
      public static final int hj_ui_live_interact_tuhao_enter_name_color = 0x7f0d0068;
  
      public static final int hj_ui_login_black_full_bg = 0x7f0d0069;
  
      public static final int hj_ui_main_tab_item_text_color = 0x7f0d00cc;
  
      public static final int hj_ui_record_progress_failed = 0x7f0d006a;
  
      public static final int hj_ui_record_progress_normal = 0x7f0d006b;
  
      public static final int hj_ui_red_packet_input_number_text = 0x7f0d00cd;
  
      public static final int hj_ui_red_packet_input_text_color = 0x7f0d00ce;
  
      public static final int hj_ui_red_packet_tab = 0x7f0d006c;
  
      public static final int hj_ui_red_packet_tab_selected = 0x7f0d006d;
  
      public static final int hj_ui_red_packet_tab_selector = 0x7f0d00cf;
  
      public static final int hj_ui_setting_item_color_normal = 0x7f0d006e;
  
      public static final int hj_ui_setting_item_color_pressed = 0x7f0d006f;
  
      public static final int hj_ui_tab_item_bg_normal = 0x7f0d0070;
  
      public static final int hj_ui_tab_item_bg_pressed = 0x7f0d0071;
  
      public static final int hj_ui_text_color_1 = 0x7f0d0072;
  
      public static final int hj_ui_text_color_13 = 0x7f0d0073;
  
      public static final int hj_ui_text_color_15 = 0x7f0d0074;
  
      public static final int hj_ui_text_color_16 = 0x7f0d0075;
  
      public static final int hj_ui_text_color_2 = 0x7f0d0076;
  
      public static final int hj_ui_text_color_3 = 0x7f0d0077;
  
      public static final int hj_ui_text_color_4 = 0x7f0d0078;
  
      public static final int hj_ui_text_color_5 = 0x7f0d0079;
  
      public static final int hj_ui_text_color_7 = 0x7f0d007a;
  
      public static final int hj_ui_text_color_8 = 0x7f0d007b;
  
      public static final int hj_ui_transparent = 0x7f0d007c;
  
      public static final int hj_ui_user_color_17 = 0x7f0d007d;
  
      public static final int hj_ui_user_color_19 = 0x7f0d007e;
  
      public static final int hj_ui_user_color_23 = 0x7f0d007f;
  
      public static final int hj_ui_white = 0x7f0d0080;
  
      public static final int likes_bury_num = 0x7f0d0081;
  
      public static final int likes_bury_num_normal = 0x7f0d0082;
  
      public static final int link_text_material_dark = 0x7f0d0083;
  
      public static final int link_text_material_light = 0x7f0d0084;
  
      public static final int list_notify_text = 0x7f0d0085;
  
      public static final int live_interact_btn_color_dialog_user_black_selector = 0x7f0d00d0;
  
      public static final int live_interact_btn_color_dialog_user_white_selector = 0x7f0d00d1;
  
      public static final int live_interact_ic_color_profile_report_selector = 0x7f0d00d2;
  
      public static final int material_blue_grey_800 = 0x7f0d0086;
  
      public static final int material_blue_grey_900 = 0x7f0d0087;
  
      public static final int material_blue_grey_950 = 0x7f0d0088;
  
      public static final int material_deep_teal_200 = 0x7f0d0089;
  
      public static final int material_deep_teal_500 = 0x7f0d008a;
  
      public static final int net_error_text = 0x7f0d008b;
  
      public static final int news_comment_bg = 0x7f0d008c;
  
      public static final int news_comment_bg_gray = 0x7f0d008d;
  
      public static final int news_comment_inputhint = 0x7f0d008e;
  
      public static final int news_img_titlebg = 0x7f0d008f;
  
      public static final int news_item_sub_color = 0x7f0d0090;
  
      public static final int news_item_title_color = 0x7f0d0091;
  
      public static final int news_portal_title_bar_pop_bg = 0x7f0d0092;
  
      public static final int news_portal_title_bar_pop_text = 0x7f0d0093;
  
      public static final int news_top_view_channel_unselect_textcolor = 0x7f0d0094;
  
      public static final int news_top_view_start_color = 0x7f0d0095;
  
      public static final int newssdk_attention_not = 0x7f0d0096;
  
      public static final int newssdk_attentioned = 0x7f0d0097;
  
      public static final int newssdk_share_text_normal = 0x7f0d0098;
  
      public static final int newssdk_share_text_selected = 0x7f0d0099;
  
      public static final int newssdk_vinfo_pcount = 0x7f0d009a;
  
      public static final int primary_dark_material_dark = 0x7f0d009b;
  
      public static final int primary_dark_material_light = 0x7f0d009c;
  
      public static final int primary_material_dark = 0x7f0d009d;
  
      public static final int primary_material_light = 0x7f0d009e;
  
      public static final int primary_text_default_material_dark = 0x7f0d009f;
  
      public static final int primary_text_default_material_light = 0x7f0d00a0;
  
      public static final int primary_text_disabled_material_dark = 0x7f0d00a1;
  
      public static final int primary_text_disabled_material_light = 0x7f0d00a2;
  
      public static final int progress_start_color = 0x7f0d00a3;
  
      public static final int ripple_material_dark = 0x7f0d00a4;
  
      public static final int ripple_material_light = 0x7f0d00a5;
  
      public static final int secondary_text_default_material_dark = 0x7f0d00a6;
  
      public static final int secondary_text_default_material_light = 0x7f0d00a7;
  
      public static final int secondary_text_disabled_material_dark = 0x7f0d00a8;
  
      public static final int secondary_text_disabled_material_light = 0x7f0d00a9;
  
      public static final int setting_bgcolor = 0x7f0d00aa;
  
      public static final int setting_item_content_color = 0x7f0d00ab;
  
      public static final int setting_item_title_color = 0x7f0d00ac;
  
      public static final int subscribe_item_disabled_bg = 0x7f0d00ad;
  
      public static final int subscribe_item_disabled_stroke = 0x7f0d00ae;
  
      public static final int subscribe_item_drag_bg = 0x7f0d00af;
  
      public static final int subscribe_item_drag_stroke = 0x7f0d00b0;
  
      public static final int subscribe_item_normal_bg = 0x7f0d00b1;
  
      public static final int subscribe_item_normal_stroke = 0x7f0d00b2;
  
      public static final int subscribe_item_pressed_bg = 0x7f0d00b3;
  
      public static final int subscribe_item_pressed_stroke = 0x7f0d00b4;
  
      public static final int subscribe_item_selected_bg = 0x7f0d00b5;
  
      public static final int switch_thumb_disabled_material_dark = 0x7f0d00b6;
  
      public static final int switch_thumb_disabled_material_light = 0x7f0d00b7;
  
      /**
       * The two switch_thumb_material entries are in the upper run at 0x00d3 and 0x00d4. The
       * switch_thumb_disabled and switch_thumb_normal entries around them are in the lower run at
       * 0x00b6 to 0x00b9.
       */
      public static final int switch_thumb_material_dark = 0x7f0d00d3;
  
      public static final int switch_thumb_material_light = 0x7f0d00d4;
  
      public static final int switch_thumb_normal_material_dark = 0x7f0d00b8;
  
      public static final int switch_thumb_normal_material_light = 0x7f0d00b9;
  
      public static final int text_press = 0x7f0d00ba;
  
      public static final int title_bar_back_text_color_press = 0x7f0d00bb;
  
      public static final int title_bar_back_text_h5_selector = 0x7f0d00d5;
  
      public static final int title_bar_back_text_selector = 0x7f0d00d6;
  
      public static final int transparent = 0x7f0d00bc;
  
      public static final int videosdk_attention_seletor = 0x7f0d00d7;
  
      public static final int videosdk_zan_text_selector = 0x7f0d00d8;
  
      /**
       * Highest lower-run index, 0x00bd (189). One past it, 0x00be, is the first upper-run entry.
       * Adding a lower-run name renumbers every upper-run ID by at least one, which is another reason
       * not to hard-code these values elsewhere.
       */
      public static final int white = 0x7f0d00bd;
            // Names the app uses that no R had (app range 0x1000-0x13ff).
        public static final int color_dlg_button_text_yellow = 0x7f0d1000;
        public static final int color_dlg_text = 0x7f0d1001;
        public static final int dialog_bg = 0x7f0d1002;
        public static final int dialog_body_bg = 0x7f0d1003;
        public static final int dialog_content_bg = 0x7f0d1004;
        public static final int dialog_item_bg = 0x7f0d1005;
        public static final int dialog_negative_bottom_item_text_color = 0x7f0d1006;
        public static final int dialog_title_bg = 0x7f0d1007;
        public static final int dialog_title_color = 0x7f0d1008;
    }

    /**
     * Holds one int ID per dimension resource. Each ID packs three parts: the top byte 0x7f is the
     * package, the next byte 0x08 is the resource type and is the same for every constant here, and
     * the low 16 bits are the entry index. For example, 0x7f08000c splits into package 0x7f, type 0x08
     * and entry 0x000c, which is 12.
     */
    public static final class dimen {

    	/**
    	 * Every field is a static final int with a constant initializer, so javac copies the number
    	 * into each class that reads it. Changing a value here does not reach those classes until they
    	 * are compiled again, and until then they keep asking for the old entry.
    	 */
    	public static final int abc_action_bar_content_inset_material=0x7f08000c;
    	public static final int abc_action_bar_default_height_material=0x7f080001;
    	public static final int abc_action_bar_default_padding_material=0x7f080002;
    	public static final int abc_action_bar_icon_vertical_padding_material=0x7f080055;
    	public static final int abc_action_bar_navigation_padding_start_material=0x7f08000d;
    	public static final int abc_action_bar_overflow_padding_end_material=0x7f08000e;
    	public static final int abc_action_bar_overflow_padding_start_material=0x7f080056;
    	public static final int abc_action_bar_progress_bar_size=0x7f080003;
    	public static final int abc_action_bar_stacked_max_height=0x7f080057;
    	public static final int abc_action_bar_stacked_tab_max_width=0x7f080058;
    	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f080059;
    	public static final int abc_action_bar_subtitle_top_margin_material=0x7f08005a;
    	public static final int abc_action_button_min_height_material=0x7f08005b;
    	public static final int abc_action_button_min_width_material=0x7f08005c;
    	public static final int abc_action_button_min_width_overflow_material=0x7f08005d;
    	/**
    	 * This constant holds entry 0x0000, the lowest index in the class, and videoinfo_videoheight
    	 * holds 0x00ca, or 202, the highest. That gives 203 slots for 203 constants, so two names must
    	 * never share an index, because a duplicate would make both names resolve to the same value.
    	 * The full ID 0x7f080000 is still not zero; an ID of 0 names no resource in Android.
    	 */
    	public static final int abc_alert_dialog_button_bar_height=0x7f080000;
    	public static final int abc_button_inset_horizontal_material=0x7f08005e;
    	public static final int abc_button_inset_vertical_material=0x7f08005f;
    	public static final int abc_button_padding_horizontal_material=0x7f080060;
    	public static final int abc_button_padding_vertical_material=0x7f080061;
    	/**
    	 * The fields are sorted by name, not by ID, so the entry numbers jump around. Look a dimension
    	 * up only through its own constant, because adding an offset to a neighbouring ID or relying
    	 * on field order reaches an unrelated entry.
    	 */
    	public static final int abc_config_prefDialogWidth=0x7f080006;
    	public static final int abc_control_corner_material=0x7f080062;
    	public static final int abc_control_inset_material=0x7f080063;
    	public static final int abc_control_padding_material=0x7f080064;
    	public static final int abc_dialog_list_padding_vertical_material=0x7f080065;
    	public static final int abc_dialog_min_width_major=0x7f080066;
    	public static final int abc_dialog_min_width_minor=0x7f080067;
    	public static final int abc_dialog_padding_material=0x7f080068;
    	public static final int abc_dialog_padding_top_material=0x7f080069;
    	/**
    	 * Like every constant in this class, this ID is meant for the dimension getters of Resources,
    	 * such as getDimension or getDimensionPixelSize. Handing it to a getter for another type, such
    	 * as getInteger, throws Resources.NotFoundException because the type does not match.
    	 */
    	public static final int abc_disabled_alpha_material_dark=0x7f08006a;
    	public static final int abc_disabled_alpha_material_light=0x7f08006b;
    	public static final int abc_dropdownitem_icon_width=0x7f08006c;
    	public static final int abc_dropdownitem_text_padding_left=0x7f08006d;
    	public static final int abc_dropdownitem_text_padding_right=0x7f08006e;
    	public static final int abc_edit_text_inset_bottom_material=0x7f08006f;
    	public static final int abc_edit_text_inset_horizontal_material=0x7f080070;
    	public static final int abc_edit_text_inset_top_material=0x7f080071;
    	public static final int abc_floating_window_z=0x7f080072;
    	public static final int abc_list_item_padding_horizontal_material=0x7f080073;
    	public static final int abc_panel_menu_list_width=0x7f080074;
    	public static final int abc_search_view_preferred_width=0x7f080075;
    	public static final int abc_search_view_text_min_width=0x7f080007;
    	public static final int abc_switch_padding=0x7f08000f;
    	public static final int abc_text_size_body_1_material=0x7f080076;
    	public static final int abc_text_size_body_2_material=0x7f080077;
    	public static final int abc_text_size_button_material=0x7f080078;
    	public static final int abc_text_size_caption_material=0x7f080079;
    	public static final int abc_text_size_display_1_material=0x7f08007a;
    	public static final int abc_text_size_display_2_material=0x7f08007b;
    	public static final int abc_text_size_display_3_material=0x7f08007c;
    	public static final int abc_text_size_display_4_material=0x7f08007d;
    	public static final int abc_text_size_headline_material=0x7f08007e;
    	public static final int abc_text_size_large_material=0x7f08007f;
    	public static final int abc_text_size_medium_material=0x7f080080;
    	public static final int abc_text_size_menu_material=0x7f080081;
    	public static final int abc_text_size_small_material=0x7f080082;
    	public static final int abc_text_size_subhead_material=0x7f080083;
    	public static final int abc_text_size_subtitle_material_toolbar=0x7f080004;
    	public static final int abc_text_size_title_material=0x7f080084;
    	public static final int abc_text_size_title_material_toolbar=0x7f080005;
    	/**
    	 * Entry numbers fall into three runs. Entries 0x0000 to 0x000f are spread over abc_ and
    	 * dialog_fixed_ names. Entries 0x0010 to 0x0054 run in name order from here to xxx_small.
    	 * Entries 0x0055 to 0x00ca run in name order over the remaining names.
    	 */
    	public static final int activity_margin_side=0x7f080010;
    	public static final int ad_text_paddingleft=0x7f080011;
    	public static final int ad_text_paddingtop=0x7f080012;
    	public static final int ali_feedback_column_up_unit_margin=0x7f080085;
    	public static final int ali_feedback_common_text_size=0x7f080086;
    	public static final int ali_feedback_title_bar_height=0x7f080087;
    	public static final int ali_feedback_title_middle_margin=0x7f080088;
    	public static final int bottom_tab_height=0x7f080013;
    	public static final int bottom_tab_icon_height=0x7f080014;
    	public static final int bottom_tab_top_divide_height=0x7f080015;
    	public static final int cantiner_padding_left=0x7f080089;
    	public static final int cantiner_padding_right=0x7f08008a;
    	public static final int channel_manager_gridview_horizontal_padding=0x7f080016;
    	public static final int channel_manager_gridview_item_cornors=0x7f080017;
    	public static final int channel_manager_gridview_item_height=0x7f080018;
    	public static final int channel_manager_gridview_item_width=0x7f080019;
    	public static final int channel_manager_gridview_vertical_padding=0x7f08001a;
    	public static final int channel_manager_marginbottom=0x7f08001b;
    	public static final int channel_manager_margintop=0x7f08001c;
    	public static final int common_15sp=0x7f08008b;
    	public static final int common_divider_width=0x7f08008c;
    	public static final int common_font_size_c=0x7f08008d;
    	public static final int dialog_center_margin=0x7f08001d;
    	public static final int dialog_fixed_height_major=0x7f080008;
    	public static final int dialog_fixed_height_minor=0x7f080009;
    	public static final int dialog_fixed_width_major=0x7f08000a;
    	public static final int dialog_fixed_width_minor=0x7f08000b;
    	public static final int dialog_footer_height=0x7f08001e;
    	public static final int dialog_title_height=0x7f08001f;
    	public static final int dimen_5dp=0x7f08008e;
    	public static final int disabled_alpha_material_dark=0x7f08008f;
    	public static final int disabled_alpha_material_light=0x7f080090;
    	public static final int divider_height=0x7f080020;
    	public static final int hj_ui_comment_list_height_scroll_offset=0x7f080091;
    	public static final int hj_ui_comment_list_item_height=0x7f080092;
    	public static final int hj_ui_detail_listcomment_bottom_margin=0x7f080093;
    	public static final int hj_ui_detail_listcomment_comemnt_marginleft=0x7f080094;
    	public static final int hj_ui_detail_listcomment_commenttext_marginttop=0x7f080095;
    	public static final int hj_ui_detail_listcomment_marginleft=0x7f080096;
    	public static final int hj_ui_detail_listcomment_text_marginleft=0x7f080097;
    	public static final int hj_ui_detail_listcomment_text_paddingright=0x7f080098;
    	public static final int hj_ui_detail_listcomment_user_width=0x7f080099;
    	public static final int hj_ui_detail_listcomment_userhead_width=0x7f08009a;
    	public static final int hj_ui_detail_listcomment_usertext_marginttop=0x7f08009b;
    	public static final int hj_ui_detail_listcomment_width=0x7f08009c;
    	public static final int hj_ui_edit_input_height=0x7f08009d;
    	public static final int hj_ui_emojicon_pager_height=0x7f08009e;
    	public static final int hj_ui_emojicon_pager_height_replay=0x7f08009f;
    	public static final int hj_ui_fly_margin_bottom=0x7f0800a0;
    	public static final int hj_ui_gift_bottom_bar_height=0x7f0800a1;
    	public static final int hj_ui_gift_indicator_height=0x7f0800a2;
    	public static final int hj_ui_gift_top_padding_height=0x7f0800a3;
    	public static final int hj_ui_hit_gift_keyboard_margin_bottom=0x7f0800a4;
    	public static final int hj_ui_hit_gift_margin_bottom=0x7f0800a5;
    	public static final int hj_ui_hit_gift_margin_left=0x7f0800a6;
    	public static final int hj_ui_income_popwindow_width=0x7f0800a7;
    	public static final int hj_ui_indicator_indicator_line_height=0x7f0800a8;
    	public static final int hj_ui_indicator_text_margin=0x7f0800a9;
    	public static final int hj_ui_indicator_text_width=0x7f0800aa;
    	public static final int hj_ui_landscape_margin_bottom=0x7f0800ab;
    	public static final int hj_ui_live_activity_image_height=0x7f0800ac;
    	public static final int hj_ui_live_activity_image_width=0x7f0800ad;
    	public static final int hj_ui_live_interact_effect_car_shake_margin_top=0x7f0800ae;
    	public static final int hj_ui_live_interact_effect_title_margin_top=0x7f0800af;
    	public static final int hj_ui_live_interact_effect_title_total_padding=0x7f0800b0;
    	public static final int hj_ui_live_interact_enter_view_container_height=0x7f0800b1;
    	public static final int hj_ui_live_interact_enter_view_height=0x7f0800b2;
    	public static final int hj_ui_live_interact_secret_header_size=0x7f0800b3;
    	public static final int hj_ui_live_interact_secret_header_top=0x7f0800b4;
    	public static final int hj_ui_live_interact_secret_name_textsize=0x7f0800b5;
    	public static final int hj_ui_live_interact_secret_name_top=0x7f0800b6;
    	public static final int hj_ui_live_interact_secret_password_error_tv_top=0x7f0800b7;
    	public static final int hj_ui_live_interact_secret_rcdj_textsize=0x7f0800b8;
    	public static final int hj_ui_live_interact_secret_title_textsize=0x7f0800b9;
    	public static final int hj_ui_live_interact_secret_title_top=0x7f0800ba;
    	public static final int hj_ui_live_interact_secret_type_textsize=0x7f0800bb;
    	public static final int hj_ui_live_interact_secret_type_top=0x7f0800bc;
    	public static final int hj_ui_live_interact_tuhao_margin_bottom=0x7f0800bd;
    	public static final int hj_ui_loading_img_padding_top=0x7f0800be;
    	public static final int hj_ui_loading_padding_bottom=0x7f0800bf;
    	public static final int hj_ui_refresh_cartoon_height=0x7f0800c0;
    	public static final int hj_ui_refresh_cartoon_width=0x7f0800c1;
    	public static final int hj_ui_top_bar_height=0x7f0800c2;
    	public static final int hj_ui_top_bar_icon_height=0x7f0800c3;
    	public static final int hj_ui_top_bar_icon_width=0x7f0800c4;
    	public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0800c5;
    	public static final int medium=0x7f080021;
    	public static final int medium_third=0x7f080022;
    	public static final int news_portal_title_bar_text=0x7f0800c6;
    	public static final int news_top_view_channel_height=0x7f080023;
    	public static final int news_top_view_channel_indicator_height=0x7f080024;
    	public static final int news_top_view_channel_indicator_marginbottom=0x7f080025;
    	public static final int news_top_view_channel_indicator_width=0x7f080026;
    	public static final int news_top_view_channel_manager_margin=0x7f080027;
    	public static final int news_top_view_channel_manager_width=0x7f080028;
    	public static final int news_top_view_channel_tab_padding=0x7f080029;
    	public static final int news_top_view_channel_text_paddingleft=0x7f08002a;
    	public static final int news_top_view_search_edit_height=0x7f08002b;
    	public static final int news_top_view_search_edit_marginbottom=0x7f08002c;
    	public static final int news_top_view_search_height=0x7f08002d;
    	public static final int news_top_view_search_img_marginleft=0x7f08002e;
    	public static final int news_top_view_search_img_marginright=0x7f08002f;
    	public static final int news_top_view_search_img_width=0x7f080030;
    	public static final int news_top_view_search_title_marginbottom=0x7f080031;
    	public static final int news_top_view_search_title_marginleft=0x7f080032;
    	public static final int notification_large_icon_height=0x7f0800c7;
    	public static final int notification_large_icon_width=0x7f0800c8;
    	public static final int notification_subtext_size=0x7f0800c9;
    	public static final int one_img_big_height=0x7f080033;
    	public static final int one_img_img_height=0x7f080034;
    	public static final int one_img_img_marginright=0x7f080035;
    	public static final int one_img_img_width=0x7f080036;
    	public static final int one_img_small_height=0x7f080037;
    	public static final int one_img_sub_text_marginright=0x7f080038;
    	public static final int one_img_sub_text_margintop=0x7f080039;
    	public static final int round_radius=0x7f08003a;
    	public static final int search_clear_width=0x7f08003b;
    	public static final int search_engine_item_height=0x7f08003c;
    	public static final int search_engine_item_margin=0x7f08003d;
    	public static final int search_engine_item_radiobutton_width=0x7f08003e;
    	public static final int search_history_listview_item_height=0x7f08003f;
    	public static final int setting_item_height=0x7f080040;
    	public static final int small=0x7f080041;
    	public static final int splash_ad_skip_margin=0x7f080042;
    	public static final int splash_ad_skip_width=0x7f080043;
    	public static final int splash_guide_skip_circle_width=0x7f080044;
    	public static final int splash_guide_skip_text_size=0x7f080045;
    	public static final int splash_logo_bg_height=0x7f080046;
    	public static final int three_img_img_height=0x7f080047;
    	public static final int three_img_img_margin=0x7f080048;
    	public static final int three_img_img_width=0x7f080049;
    	public static final int three_img_title_marginbottom=0x7f08004a;
    	public static final int title_bar_back_img_marginleft=0x7f08004b;
    	public static final int title_bar_back_img_marginright=0x7f08004c;
    	public static final int title_bar_height=0x7f08004d;
    	public static final int two_img_img_height=0x7f08004e;
    	public static final int two_img_img_width=0x7f08004f;
    	public static final int upgrade_dialog_iamge_width=0x7f080050;
    	/**
    	 * Entry 0x00ca is the top of the dimension range. Split as a worked example, 0x7f0800ca gives
    	 * package 0x7f, type 0x08 and entry 202.
    	 */
    	public static final int videoinfo_videoheight=0x7f0800ca;
    	public static final int webview_progressbar_height=0x7f080051;
    	public static final int x_small=0x7f080052;
    	public static final int xx_small=0x7f080053;
    	public static final int xxx_small=0x7f080054;
    }

    /**
     * Each field maps a drawable name to its integer resource ID, so code can refer to a drawable
     * without using its name as a string. Every field is a compile-time constant, so Java copies the
     * value into each class that reads it. If a value here changes, every class that uses it must be
     * recompiled, or it will keep the old number and load a different drawable.
     */
    public static final class drawable {
      /**
       * The IDs use the standard Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
       * entry index. 2130837504 is 0x7F020000, so the package is 0x7F, the type is 0x02 and this is
       * entry 0. Each later field adds one to the entry index.
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
  
      public static final int abc_btn_borderless_material = 2130837505;
  
      public static final int abc_btn_check_material = 2130837506;
  
      public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
  
      public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
  
      public static final int abc_btn_default_mtrl_shape = 2130837509;
  
      public static final int abc_btn_radio_material = 2130837510;
  
      public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
  
      public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
  
      public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
  
      public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
  
      public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
  
      public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
  
      public static final int abc_cab_background_internal_bg = 2130837517;
  
      public static final int abc_cab_background_top_material = 2130837518;
  
      public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
  
      public static final int abc_dialog_material_background_dark = 2130837520;
  
      public static final int abc_dialog_material_background_light = 2130837521;
  
      public static final int abc_edit_text_material = 2130837522;
  
      public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
  
      public static final int abc_ic_clear_mtrl_alpha = 2130837524;
  
      public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
  
      public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
  
      public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
  
      public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
  
      public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
  
      public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
  
      public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
  
      public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
  
      public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
  
      public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
  
      public static final int abc_item_background_holo_dark = 2130837535;
  
      public static final int abc_item_background_holo_light = 2130837536;
  
      public static final int abc_list_divider_mtrl_alpha = 2130837537;
  
      public static final int abc_list_focused_holo = 2130837538;
  
      public static final int abc_list_longpressed_holo = 2130837539;
  
      public static final int abc_list_pressed_holo_dark = 2130837540;
  
      public static final int abc_list_pressed_holo_light = 2130837541;
  
      public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
  
      public static final int abc_list_selector_background_transition_holo_light = 2130837543;
  
      public static final int abc_list_selector_disabled_holo_dark = 2130837544;
  
      public static final int abc_list_selector_disabled_holo_light = 2130837545;
  
      public static final int abc_list_selector_holo_dark = 2130837546;
  
      public static final int abc_list_selector_holo_light = 2130837547;
  
      public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
  
      public static final int abc_popup_background_mtrl_mult = 2130837549;
  
      public static final int abc_ratingbar_full_material = 2130837550;
  
      public static final int abc_spinner_mtrl_am_alpha = 2130837551;
  
      public static final int abc_spinner_textfield_background_material = 2130837552;
  
      public static final int abc_switch_thumb_material = 2130837553;
  
      public static final int abc_switch_track_mtrl_alpha = 2130837554;
  
      public static final int abc_tab_indicator_material = 2130837555;
  
      public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
  
      public static final int abc_text_cursor_mtrl_alpha = 2130837557;
  
      public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
  
      public static final int abc_textfield_default_mtrl_alpha = 2130837559;
  
      public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
  
      public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
  
      public static final int abc_textfield_search_material = 2130837562;
  
      /**
       * The IDs continue in steps of one across the change of name prefix. The number alone tells
       * nothing about which group a drawable belongs to.
       */
      public static final int ad_text_bg = 2130837563;
  
      public static final int ali_feedback_common_back_btn_bg = 2130837564;
  
      public static final int ali_feedback_common_back_btn_normal = 2130837565;
  
      public static final int ali_feedback_common_back_btn_pressed = 2130837566;
  
      public static final int ali_feedback_commont_title_btn_text = 2130837567;
  
      public static final int ali_feedback_ic_element_noresult = 2130837568;
  
      public static final int ali_feedback_icon_back_white = 2130837569;
  
      public static final int ali_feedback_icon_more = 2130837570;
  
      public static final int ali_feedback_popup_bg = 2130837571;
  
      public static final int ali_feedback_progress_bar_states = 2130837572;
  
      public static final int ali_feedback_pub_btn_white_nor = 2130837573;
  
      public static final int bg_notify = 2130837574;
  
      public static final int bga_refresh_loding = 2130837575;
  
      public static final int bottom_tab_news_select = 2130837576;
  
      public static final int bottom_tab_news_unselect = 2130837577;
  
      public static final int bottom_tab_setting_select = 2130837578;
  
      public static final int bottom_tab_setting_unselect = 2130837579;
  
      public static final int bottom_tab_video_select = 2130837580;
  
      public static final int bottom_tab_video_unselect = 2130837581;
  
      public static final int bottom_tab_zhibo_select = 2130837582;
  
      public static final int bottom_tab_zhibo_unselect = 2130837583;
  
      public static final int channel_manager_gridview_item_textcolor = 2130837584;
  
      public static final int channel_manager_normal = 2130837585;
  
      public static final int channel_manager_press = 2130837586;
  
      public static final int channel_manager_selector = 2130837587;
  
      public static final int channel_new = 2130837588;
  
      public static final int check_compelete = 2130837589;
  
      public static final int dialog_btn_bg_selector = 2130837590;
  
      public static final int dialog_refresh = 2130837591;
  
      public static final int divider = 2130837592;
  
      public static final int explore_level_icon = 2130837593;
  
      public static final int explore_tag_live = 2130837594;
  
      public static final int explore_tag_replay = 2130837595;
  
      public static final int explore_tag_transparent = 2130837596;
  
      public static final int explore_tag_video = 2130837597;
  
      public static final int hj_live_loading_bg = 2130837598;
  
      public static final int hj_ui_avatar_1 = 2130837599;
  
      public static final int hj_ui_avatar_10 = 2130837600;
  
      public static final int hj_ui_avatar_11 = 2130837601;
  
      public static final int hj_ui_avatar_12 = 2130837602;
  
      public static final int hj_ui_avatar_2 = 2130837603;
  
      public static final int hj_ui_avatar_3 = 2130837604;
  
      public static final int hj_ui_avatar_4 = 2130837605;
  
      public static final int hj_ui_avatar_5 = 2130837606;
  
      public static final int hj_ui_avatar_6 = 2130837607;
  
      public static final int hj_ui_avatar_7 = 2130837608;
  
      public static final int hj_ui_avatar_8 = 2130837609;
  
      public static final int hj_ui_avatar_9 = 2130837610;
  
      public static final int hj_ui_background_tab = 2130837611;
  
      public static final int hj_ui_badge_1 = 2130837612;
  
      public static final int hj_ui_badge_10 = 2130837613;
  
      public static final int hj_ui_badge_2 = 2130837614;
  
      public static final int hj_ui_badge_3 = 2130837615;
  
      public static final int hj_ui_badge_4 = 2130837616;
  
      public static final int hj_ui_badge_5 = 2130837617;
  
      public static final int hj_ui_badge_6 = 2130837618;
  
      public static final int hj_ui_badge_7 = 2130837619;
  
      public static final int hj_ui_badge_8 = 2130837620;
  
      public static final int hj_ui_badge_9 = 2130837621;
  
      public static final int hj_ui_bg_charge = 2130837622;
  
      public static final int hj_ui_bg_charge_normal = 2130837623;
  
      public static final int hj_ui_bg_charge_selected = 2130837624;
  
      public static final int hj_ui_bg_detail_comment_user_color07 = 2130837625;
  
      public static final int hj_ui_bg_emoji_view_pager = 2130837626;
  
      public static final int hj_ui_bg_list_item_ranking_selector = 2130837627;
  
      public static final int hj_ui_bg_payment_btn = 2130837628;
  
      public static final int hj_ui_black_round_noborder_bg = 2130837629;
  
      public static final int hj_ui_bottom_tab_item_bg_normal = 2130837630;
  
      public static final int hj_ui_bottom_tab_item_bg_pressed = 2130837631;
  
      public static final int hj_ui_btn_begin_live_selector = 2130837632;
  
      public static final int hj_ui_btn_emoji_delete = 2130837633;
  
      public static final int hj_ui_btn_live_beauty_selector = 2130837634;
  
      public static final int hj_ui_btn_live_clear_screen_op_selector = 2130837635;
  
      public static final int hj_ui_btn_live_clear_screen_selector = 2130837636;
  
      public static final int hj_ui_btn_live_close_bottom_selector = 2130837637;
  
      public static final int hj_ui_btn_live_close_selector = 2130837638;
  
      public static final int hj_ui_btn_live_close_top_selector = 2130837639;
  
      public static final int hj_ui_btn_live_comment_new_selector = 2130837640;
  
      public static final int hj_ui_btn_live_comment_selector = 2130837641;
  
      public static final int hj_ui_btn_live_flash_top_op_selector = 2130837642;
  
      public static final int hj_ui_btn_live_flash_top_selector = 2130837643;
  
      public static final int hj_ui_btn_live_gift_selector = 2130837644;
  
      public static final int hj_ui_btn_live_hidedanmaku_selector = 2130837645;
  
      public static final int hj_ui_btn_live_mute_new_selector = 2130837646;
  
      public static final int hj_ui_btn_live_mute_op_new_selector = 2130837647;
  
      public static final int hj_ui_btn_live_secondgroup_selector = 2130837648;
  
      public static final int hj_ui_btn_live_share_new_selector = 2130837649;
  
      public static final int hj_ui_btn_live_share_selector = 2130837650;
  
      public static final int hj_ui_btn_live_showdanmaku_selector = 2130837651;
  
      public static final int hj_ui_btn_live_switch_top_selector = 2130837652;
  
      public static final int hj_ui_btn_popup_money_pay = 2130837653;
  
      public static final int hj_ui_btn_replay_comment_retry_bg = 2130837654;
  
      public static final int hj_ui_btn_reply_new_edit_face_selector = 2130837655;
  
      public static final int hj_ui_btn_selector_bottom = 2130837656;
  
      public static final int hj_ui_btn_selector_single = 2130837657;
  
      public static final int hj_ui_btn_selector_top = 2130837658;
  
      public static final int hj_ui_btn_send_bg_selector = 2130837659;
  
      public static final int hj_ui_car_in = 2130837660;
  
      public static final int hj_ui_car_out = 2130837661;
  
      public static final int hj_ui_charge_type_bg = 2130837662;
  
      public static final int hj_ui_chat_emoji_del_normal = 2130837663;
  
      public static final int hj_ui_chat_emoji_del_pressed = 2130837664;
  
      public static final int hj_ui_chat_tab_emoji = 2130837665;
  
      public static final int hj_ui_chat_tab_mimo = 2130837666;
  
      public static final int hj_ui_comment_send = 2130837667;
  
      public static final int hj_ui_comment_send_disabled = 2130837668;
  
      public static final int hj_ui_comment_send_press = 2130837669;
  
      public static final int hj_ui_cursor = 2130837670;
  
      public static final int hj_ui_danmuctrl_normal = 2130837671;
  
      public static final int hj_ui_danmuctrl_pressed = 2130837672;
  
      public static final int hj_ui_delete_button = 2130837673;
  
      public static final int hj_ui_detail_bottom_comment = 2130837674;
  
      public static final int hj_ui_detail_bottom_praise = 2130837675;
  
      public static final int hj_ui_detail_double_click_praise = 2130837676;
  
      public static final int hj_ui_detail_edit_normal_bg = 2130837677;
  
      public static final int hj_ui_detail_edit_praise = 2130837678;
  
      public static final int hj_ui_detail_edit_praise_selected = 2130837679;
  
      public static final int hj_ui_detail_edit_praise_selector = 2130837680;
  
      public static final int hj_ui_detail_edit_share = 2130837681;
  
      public static final int hj_ui_detail_edit_share_pressed = 2130837682;
  
      public static final int hj_ui_detail_edit_share_selector = 2130837683;
  
      public static final int hj_ui_detail_empty_show = 2130837684;
  
      public static final int hj_ui_detail_guide_bg = 2130837685;
  
      public static final int hj_ui_detail_guide_tip = 2130837686;
  
      public static final int hj_ui_detail_top_comment_h = 2130837687;
  
      public static final int hj_ui_detail_top_comment_n = 2130837688;
  
      public static final int hj_ui_detail_top_comment_selector = 2130837689;
  
      public static final int hj_ui_detail_top_like = 2130837690;
  
      public static final int hj_ui_detail_top_like_select = 2130837691;
  
      public static final int hj_ui_detail_top_more = 2130837692;
  
      public static final int hj_ui_detail_top_more_pressed = 2130837693;
  
      public static final int hj_ui_detail_top_more_selector = 2130837694;
  
      public static final int hj_ui_detail_top_praise_selector = 2130837695;
  
      public static final int hj_ui_detail_top_share = 2130837696;
  
      public static final int hj_ui_detail_top_share_pressed = 2130837697;
  
      public static final int hj_ui_detail_top_share_selector = 2130837698;
  
      public static final int hj_ui_dialog_common_bg = 2130837699;
  
      public static final int hj_ui_dialog_common_left_btn = 2130837700;
  
      public static final int hj_ui_dialog_common_right_btn = 2130837701;
  
      public static final int hj_ui_dialog_pay_bg = 2130837702;
  
      public static final int hj_ui_emoji_select_back = 2130837703;
  
      public static final int hj_ui_emojiback = 2130837704;
  
      public static final int hj_ui_explore_arrow_blue = 2130837705;
  
      public static final int hj_ui_eye_off = 2130837706;
  
      public static final int hj_ui_eye_on = 2130837707;
  
      public static final int hj_ui_fight_luck = 2130837708;
  
      public static final int hj_ui_fly_anim_value_bg = 2130837709;
  
      public static final int hj_ui_fly_anim_value_bg_me = 2130837710;
  
      public static final int hj_ui_fly_anim_value_bg_other = 2130837711;
  
      public static final int hj_ui_fly_item_right_star_icon = 2130837712;
  
      public static final int hj_ui_fly_item_top_star_icon = 2130837713;
  
      public static final int hj_ui_follow_btn_moment_normal = 2130837714;
  
      public static final int hj_ui_follow_btn_moment_pressed = 2130837715;
  
      public static final int hj_ui_follow_btn_moment_selector = 2130837716;
  
      public static final int hj_ui_gift_activity = 2130837717;
  
      public static final int hj_ui_gift_default = 2130837718;
  
      public static final int hj_ui_gift_item_select_selector = 2130837719;
  
      public static final int hj_ui_hand = 2130837720;
  
      public static final int hj_ui_head_default = 2130837721;
  
      public static final int hj_ui_head_gold_bottom_border_small = 2130837722;
  
      public static final int hj_ui_heart0 = 2130837723;
  
      public static final int hj_ui_heart1 = 2130837724;
  
      public static final int hj_ui_heart10 = 2130837725;
  
      public static final int hj_ui_heart11 = 2130837726;
  
      public static final int hj_ui_heart2 = 2130837727;
  
      public static final int hj_ui_heart3 = 2130837728;
  
      public static final int hj_ui_heart4 = 2130837729;
  
      public static final int hj_ui_heart5 = 2130837730;
  
      public static final int hj_ui_heart6 = 2130837731;
  
      public static final int hj_ui_heart7 = 2130837732;
  
      public static final int hj_ui_heart8 = 2130837733;
  
      public static final int hj_ui_heart9 = 2130837734;
  
      public static final int hj_ui_host_bg = 2130837735;
  
      public static final int hj_ui_host_rank_list_empty_icon = 2130837736;
  
      public static final int hj_ui_ic_choose = 2130837737;
  
      public static final int hj_ui_ic_choose_normal = 2130837738;
  
      public static final int hj_ui_ic_choose_selected = 2130837739;
  
      public static final int hj_ui_ic_no_focus = 2130837740;
  
      public static final int hj_ui_ic_pay_alipay = 2130837741;
  
      public static final int hj_ui_ic_pay_wechat = 2130837742;
  
      public static final int hj_ui_ic_prepare_location_close = 2130837743;
  
      public static final int hj_ui_ic_prepare_location_new = 2130837744;
  
      public static final int hj_ui_ic_prepare_location_new_gray = 2130837745;
  
      public static final int hj_ui_ic_profile_bg = 2130837746;
  
      public static final int hj_ui_ic_profile_black = 2130837747;
  
      public static final int hj_ui_ic_profile_has_blacked = 2130837748;
  
      public static final int hj_ui_ic_profile_report = 2130837749;
  
      public static final int hj_ui_ic_red_packet_bg = 2130837750;
  
      public static final int hj_ui_ic_sex_female = 2130837751;
  
      public static final int hj_ui_ic_sex_male = 2130837752;
  
      public static final int hj_ui_ic_video_praise = 2130837753;
  
      public static final int hj_ui_icon_prepare_location_new_selector = 2130837754;
  
      public static final int hj_ui_icon_search = 2130837755;
  
      public static final int hj_ui_icon_star_big_v = 2130837756;
  
      public static final int hj_ui_icon_star_big_v_org = 2130837757;
  
      public static final int hj_ui_icon_star_bottom_line = 2130837758;
  
      public static final int hj_ui_income_bk = 2130837759;
  
      public static final int hj_ui_income_popwindow_bk = 2130837760;
  
      public static final int hj_ui_income_right = 2130837761;
  
      public static final int hj_ui_interact_dialog_package_bg_detail = 2130837762;
  
      public static final int hj_ui_jump_focus_bg = 2130837763;
  
      public static final int hj_ui_left_gift_anim_bg = 2130837764;
  
      public static final int hj_ui_level_1 = 2130837765;
  
      public static final int hj_ui_level_official = 2130837766;
  
      public static final int hj_ui_list_item_comment_followed_normal = 2130837767;
  
      public static final int hj_ui_list_item_comment_followed_pressed = 2130837768;
  
      public static final int hj_ui_live_arrow_newinfomation = 2130837769;
  
      public static final int hj_ui_live_beautify = 2130837770;
  
      public static final int hj_ui_live_beautify_pressed = 2130837771;
  
      public static final int hj_ui_live_button_clearscreen = 2130837772;
  
      public static final int hj_ui_live_button_clearscreen_new = 2130837773;
  
      public static final int hj_ui_live_button_clearscreen_new_pressed = 2130837774;
  
      public static final int hj_ui_live_button_close_bottom = 2130837775;
  
      public static final int hj_ui_live_button_close_bottom_pressed = 2130837776;
  
      public static final int hj_ui_live_button_closefullscreen_press = 2130837777;
  
      public static final int hj_ui_live_button_comment = 2130837778;
  
      public static final int hj_ui_live_button_comment_new = 2130837779;
  
      public static final int hj_ui_live_button_comment_new_pressed = 2130837780;
  
      public static final int hj_ui_live_button_comment_press = 2130837781;
  
      public static final int hj_ui_live_button_fullscreen = 2130837782;
  
      public static final int hj_ui_live_button_fullscreen_new = 2130837783;
  
      public static final int hj_ui_live_button_fullscreen_new_pressed = 2130837784;
  
      public static final int hj_ui_live_button_fullscreen_press = 2130837785;
  
      public static final int hj_ui_live_button_like = 2130837786;
  
      public static final int hj_ui_live_button_like_red = 2130837787;
  
      public static final int hj_ui_live_button_present = 2130837788;
  
      public static final int hj_ui_live_button_present_pressed = 2130837789;
  
      public static final int hj_ui_live_button_second_group = 2130837790;
  
      public static final int hj_ui_live_button_second_group_pressed = 2130837791;
  
      public static final int hj_ui_live_button_share = 2130837792;
  
      public static final int hj_ui_live_button_share_new = 2130837793;
  
      public static final int hj_ui_live_button_share_press = 2130837794;
  
      public static final int hj_ui_live_button_sharenew_pressed = 2130837795;
  
      public static final int hj_ui_live_button_voice_new = 2130837796;
  
      public static final int hj_ui_live_button_voice_new_pressed = 2130837797;
  
      public static final int hj_ui_live_button_voice_off_new = 2130837798;
  
      public static final int hj_ui_live_button_voice_off_new_pressed = 2130837799;
  
      public static final int hj_ui_live_close = 2130837800;
  
      public static final int hj_ui_live_close_press = 2130837801;
  
      public static final int hj_ui_live_close_top = 2130837802;
  
      public static final int hj_ui_live_close_top_pressed = 2130837803;
  
      public static final int hj_ui_live_finish__sure_btn = 2130837804;
  
      public static final int hj_ui_live_flashlight_off_top = 2130837805;
  
      public static final int hj_ui_live_flashlight_off_top_pressed = 2130837806;
  
      public static final int hj_ui_live_flashlight_top = 2130837807;
  
      public static final int hj_ui_live_flashlight_top_pressed = 2130837808;
  
      public static final int hj_ui_live_follow = 2130837809;
  
      public static final int hj_ui_live_follow_press = 2130837810;
  
      public static final int hj_ui_live_follow_selector = 2130837811;
  
      public static final int hj_ui_live_huajiaodou = 2130837812;
  
      public static final int hj_ui_live_huajiaodou_gift = 2130837813;
  
      public static final int hj_ui_live_interact_explore_arrow2 = 2130837814;
  
      public static final int hj_ui_live_present_locked = 2130837815;
  
      public static final int hj_ui_live_profile_location = 2130837816;
  
      public static final int hj_ui_live_profile_mobile = 2130837817;
  
      public static final int hj_ui_live_rotate_prepare = 2130837818;
  
      public static final int hj_ui_live_rotate_top = 2130837819;
  
      public static final int hj_ui_live_rotate_top_pressed = 2130837820;
  
      public static final int hj_ui_live_tag_lv10 = 2130837821;
  
      public static final int hj_ui_live_white_determine = 2130837822;
  
      public static final int hj_ui_liveplay_fullscreen = 2130837823;
  
      public static final int hj_ui_liveplay_fullscreen_close = 2130837824;
  
      public static final int hj_ui_loading2 = 2130837825;
  
      public static final int hj_ui_loading_blue = 2130837826;
  
      public static final int hj_ui_login_background = 2130837827;
  
      public static final int hj_ui_login_btn_disable_round_bg = 2130837828;
  
      public static final int hj_ui_login_btn_enable_round_bg = 2130837829;
  
      public static final int hj_ui_login_btn_enable_round_bg_pressed = 2130837830;
  
      public static final int hj_ui_login_btn_state_bg = 2130837831;
  
      public static final int hj_ui_login_btn_state_text_color = 2130837832;
  
      public static final int hj_ui_login_loading = 2130837833;
  
      public static final int hj_ui_logo180 = 2130837834;
  
      public static final int hj_ui_logo_bralefen = 2130837835;
  
      public static final int hj_ui_main_def_bg = 2130837836;
  
      public static final int hj_ui_mask_down = 2130837837;
  
      public static final int hj_ui_mask_live_up = 2130837838;
  
      public static final int hj_ui_moment_bottom_line = 2130837839;
  
      public static final int hj_ui_moment_center_line = 2130837840;
  
      public static final int hj_ui_moment_item_circle = 2130837841;
  
      public static final int hj_ui_moment_item_dialog_bg = 2130837842;
  
      public static final int hj_ui_moment_label_renqi_normal = 2130837843;
  
      public static final int hj_ui_moment_result = 2130837844;
  
      public static final int hj_ui_moment_top_line = 2130837845;
  
      public static final int hj_ui_moment_usericon_bg = 2130837846;
  
      public static final int hj_ui_nav_back_black = 2130837847;
  
      public static final int hj_ui_nav_back_black_press = 2130837848;
  
      public static final int hj_ui_nav_back_white = 2130837849;
  
      public static final int hj_ui_nav_back_white_press = 2130837850;
  
      public static final int hj_ui_nlevel_1 = 2130837851;
  
      public static final int hj_ui_nlevel_10 = 2130837852;
  
      public static final int hj_ui_nlevel_11 = 2130837853;
  
      public static final int hj_ui_nlevel_12 = 2130837854;
  
      public static final int hj_ui_nlevel_13 = 2130837855;
  
      public static final int hj_ui_nlevel_14 = 2130837856;
  
      public static final int hj_ui_nlevel_15 = 2130837857;
  
      public static final int hj_ui_nlevel_16 = 2130837858;
  
      public static final int hj_ui_nlevel_17 = 2130837859;
  
      public static final int hj_ui_nlevel_18 = 2130837860;
  
      public static final int hj_ui_nlevel_19 = 2130837861;
  
      public static final int hj_ui_nlevel_2 = 2130837862;
  
      public static final int hj_ui_nlevel_20 = 2130837863;
  
      public static final int hj_ui_nlevel_21 = 2130837864;
  
      public static final int hj_ui_nlevel_22 = 2130837865;
  
      public static final int hj_ui_nlevel_23 = 2130837866;
  
      public static final int hj_ui_nlevel_24 = 2130837867;
  
      public static final int hj_ui_nlevel_3 = 2130837868;
  
      public static final int hj_ui_nlevel_4 = 2130837869;
  
      public static final int hj_ui_nlevel_5 = 2130837870;
  
      public static final int hj_ui_nlevel_6 = 2130837871;
  
      public static final int hj_ui_nlevel_7 = 2130837872;
  
      public static final int hj_ui_nlevel_8 = 2130837873;
  
      public static final int hj_ui_nlevel_9 = 2130837874;
  
      public static final int hj_ui_play_progressbar = 2130837875;
  
      public static final int hj_ui_playback_play = 2130837876;
  
      public static final int hj_ui_playback_play_press = 2130837877;
  
      public static final int hj_ui_playback_play_timeout = 2130837878;
  
      public static final int hj_ui_playback_play_timeout_press = 2130837879;
  
      public static final int hj_ui_plugin_activity_loading_bitmap = 2130837880;
  
      public static final int hj_ui_pop_bg_ban = 2130837881;
  
      public static final int hj_ui_pop_bg_ban2 = 2130837882;
  
      public static final int hj_ui_popup_tips_bg = 2130837883;
  
      public static final int hj_ui_present_box_selected = 2130837884;
  
      public static final int hj_ui_present_bursts = 2130837885;
  
      public static final int hj_ui_progress_bar_drawable2 = 2130837886;
  
      public static final int hj_ui_progress_bar_drawale = 2130837887;
  
      public static final int hj_ui_rank_list_item_followed_icon = 2130837888;
  
      public static final int hj_ui_rank_top1_header_bottom_icon = 2130837889;
  
      public static final int hj_ui_rank_top1_num_icon = 2130837890;
  
      public static final int hj_ui_rank_top2_num_icon = 2130837891;
  
      public static final int hj_ui_rank_top3_num_icon = 2130837892;
  
      public static final int hj_ui_record_avatar_gray = 2130837893;
  
      public static final int hj_ui_record_bg = 2130837894;
  
      public static final int hj_ui_record_clean = 2130837895;
  
      public static final int hj_ui_record_clean_disable = 2130837896;
  
      public static final int hj_ui_record_clean_press = 2130837897;
  
      public static final int hj_ui_record_clean_selector = 2130837898;
  
      public static final int hj_ui_record_close_selector = 2130837899;
  
      public static final int hj_ui_record_closed = 2130837900;
  
      public static final int hj_ui_record_closed_presse = 2130837901;
  
      public static final int hj_ui_record_dot = 2130837902;
  
      public static final int hj_ui_record_indicator = 2130837903;
  
      public static final int hj_ui_record_indicator_bg = 2130837904;
  
      public static final int hj_ui_record_noclean = 2130837905;
  
      public static final int hj_ui_record_noclean_disable = 2130837906;
  
      public static final int hj_ui_record_noclean_press = 2130837907;
  
      public static final int hj_ui_record_noclean_selector = 2130837908;
  
      public static final int hj_ui_record_restart = 2130837909;
  
      public static final int hj_ui_record_restart_press = 2130837910;
  
      public static final int hj_ui_record_restart_selector = 2130837911;
  
      public static final int hj_ui_record_start = 2130837912;
  
      public static final int hj_ui_record_start_press = 2130837913;
  
      public static final int hj_ui_record_start_selector = 2130837914;
  
      public static final int hj_ui_record_stop = 2130837915;
  
      public static final int hj_ui_record_stop_disable = 2130837916;
  
      public static final int hj_ui_record_stop_press = 2130837917;
  
      public static final int hj_ui_record_stop_selector = 2130837918;
  
      public static final int hj_ui_record_toright_icon = 2130837919;
  
      public static final int hj_ui_record_upload_bg = 2130837920;
  
      public static final int hj_ui_record_upload_bg_normal = 2130837921;
  
      public static final int hj_ui_record_upload_bg_press = 2130837922;
  
      public static final int hj_ui_record_video = 2130837923;
  
      public static final int hj_ui_record_video_press = 2130837924;
  
      public static final int hj_ui_record_video_selector = 2130837925;
  
      public static final int hj_ui_red2 = 2130837926;
  
      public static final int hj_ui_refresh = 2130837927;
  
      public static final int hj_ui_refresh_loading_01 = 2130837928;
  
      public static final int hj_ui_refresh_loading_02 = 2130837929;
  
      public static final int hj_ui_refresh_loading_03 = 2130837930;
  
      public static final int hj_ui_refresh_loading_04 = 2130837931;
  
      public static final int hj_ui_refresh_loading_05 = 2130837932;
  
      public static final int hj_ui_refresh_loading_06 = 2130837933;
  
      public static final int hj_ui_refresh_loading_07 = 2130837934;
  
      public static final int hj_ui_refresh_loading_08 = 2130837935;
  
      public static final int hj_ui_refresh_loading_09 = 2130837936;
  
      public static final int hj_ui_refresh_loading_10 = 2130837937;
  
      public static final int hj_ui_refresh_loading_11 = 2130837938;
  
      public static final int hj_ui_refresh_loading_12 = 2130837939;
  
      public static final int hj_ui_refresh_loading_anim = 2130837940;
  
      public static final int hj_ui_replay_comment_retry_normal = 2130837941;
  
      public static final int hj_ui_replay_comment_retry_press = 2130837942;
  
      public static final int hj_ui_replay_network = 2130837943;
  
      public static final int hj_ui_replay_pause_seletor = 2130837944;
  
      public static final int hj_ui_replay_play_seletor = 2130837945;
  
      public static final int hj_ui_reply_emoticon_normal = 2130837946;
  
      public static final int hj_ui_reply_emoticon_pressed = 2130837947;
  
      public static final int hj_ui_round2_red_btn_bg_disable = 2130837948;
  
      public static final int hj_ui_round2_red_btn_bg_normal = 2130837949;
  
      public static final int hj_ui_round2_red_btn_bg_pressed = 2130837950;
  
      public static final int hj_ui_round4_blue_btn_bg_normal = 2130837951;
  
      public static final int hj_ui_round4_blue_btn_bg_pressed = 2130837952;
  
      public static final int hj_ui_round4_blue_btn_bg_selector = 2130837953;
  
      public static final int hj_ui_round4_gray_btn_bg_normal = 2130837954;
  
      public static final int hj_ui_round4_gray_btn_bg_pressed = 2130837955;
  
      public static final int hj_ui_round4_gray_btn_bg_selector = 2130837956;
  
      public static final int hj_ui_round4_red_btn_bg_normal = 2130837957;
  
      public static final int hj_ui_round4_red_btn_bg_pressed = 2130837958;
  
      public static final int hj_ui_round4_white_btn_bg_selector = 2130837959;
  
      public static final int hj_ui_round6_black_border_btn_bg_normal = 2130837960;
  
      public static final int hj_ui_round6_black_btn_bg_normal = 2130837961;
  
      public static final int hj_ui_round8_white_btn_bg_normal = 2130837962;
  
      public static final int hj_ui_seek_thumb = 2130837963;
  
      public static final int hj_ui_state_empty = 2130837964;
  
      public static final int hj_ui_state_error = 2130837965;
  
      public static final int hj_ui_student_v = 2130837966;
  
      public static final int hj_ui_tab_text_color = 2130837967;
  
      public static final int hj_ui_toast_frame = 2130837968;
  
      public static final int hj_ui_top_back_black_selector = 2130837969;
  
      public static final int hj_ui_top_back_selector = 2130837970;
  
      public static final int hj_ui_upload_progressbar = 2130837971;
  
      public static final int hj_ui_yellow_btn_disable = 2130837972;
  
      public static final int hj_ui_yellow_btn_normal = 2130837973;
  
      public static final int hj_ui_yellow_btn_pressed = 2130837974;
  
      public static final int hj_ui_yellow_btn_selector = 2130837975;
  
      public static final int hj_ui_yellow_btn_text_color_selector = 2130837976;
  
      public static final int live_emoji_aixin = 2130837977;
  
      public static final int live_emoji_baiyan = 2130837978;
  
      public static final int live_emoji_bianbian = 2130837979;
  
      public static final int live_emoji_bizui = 2130837980;
  
      public static final int live_emoji_bukaixin = 2130837981;
  
      public static final int live_emoji_bushaung = 2130837982;
  
      public static final int live_emoji_chanzui = 2130837983;
  
      public static final int live_emoji_ciya = 2130837984;
  
      public static final int live_emoji_dahan = 2130837985;
  
      public static final int live_emoji_daku = 2130837986;
  
      public static final int live_emoji_dangao = 2130837987;
  
      public static final int live_emoji_daxiao = 2130837988;
  
      public static final int live_emoji_diaoxie = 2130837989;
  
      public static final int live_emoji_emo = 2130837990;
  
      public static final int live_emoji_fadai = 2130837991;
  
      public static final int live_emoji_fahuo = 2130837992;
  
      public static final int live_emoji_fan = 2130837993;
  
      public static final int live_emoji_fendou = 2130837994;
  
      public static final int live_emoji_fengle = 2130837995;
  
      public static final int live_emoji_ganmao = 2130837996;
  
      public static final int live_emoji_haixiu = 2130837997;
  
      public static final int live_emoji_han = 2130837998;
  
      public static final int live_emoji_hanxiao = 2130837999;
  
      public static final int live_emoji_haqian = 2130838000;
  
      public static final int live_emoji_huachi = 2130838001;
  
      public static final int live_emoji_ic = 2130838002;
  
      public static final int live_emoji_jingkong = 2130838003;
  
      public static final int live_emoji_jingya = 2130838004;
  
      public static final int live_emoji_kafei = 2130838005;
  
      public static final int live_emoji_koubi = 2130838006;
  
      public static final int live_emoji_ku = 2130838007;
  
      public static final int live_emoji_kuaikule = 2130838008;
  
      public static final int live_emoji_kulou = 2130838009;
  
      public static final int live_emoji_lanqiu = 2130838010;
  
      public static final int live_emoji_liuhan = 2130838011;
  
      public static final int live_emoji_liulei = 2130838012;
  
      public static final int live_emoji_maomi = 2130838013;
  
      public static final int live_emoji_meigui = 2130838014;
  
      public static final int live_emoji_meishuixing = 2130838015;
  
      public static final int live_emoji_piezui = 2130838016;
  
      public static final int live_emoji_pijiu = 2130838017;
  
      public static final int live_emoji_qiang = 2130838018;
  
      public static final int live_emoji_qiguai = 2130838019;
  
      public static final int live_emoji_qinqin = 2130838020;
  
      public static final int live_emoji_qiqiu = 2130838021;
  
      public static final int live_emoji_ruo = 2130838022;
  
      public static final int live_emoji_shandian = 2130838023;
  
      public static final int live_emoji_shengqi = 2130838024;
  
      public static final int live_emoji_shuai = 2130838025;
  
      public static final int live_emoji_shuijiao = 2130838026;
  
      public static final int live_emoji_touxiao = 2130838027;
  
      public static final int live_emoji_tu = 2130838028;
  
      public static final int live_emoji_tushe = 2130838029;
  
      public static final int live_emoji_weixiao = 2130838030;
  
      public static final int live_emoji_woshou = 2130838031;
  
      public static final int live_emoji_xigua = 2130838032;
  
      public static final int live_emoji_xinsui = 2130838033;
  
      public static final int live_emoji_xiong = 2130838034;
  
      public static final int live_emoji_xu = 2130838035;
  
      public static final int live_emoji_youxian = 2130838036;
  
      public static final int live_emoji_yukuai = 2130838037;
  
      public static final int live_emoji_yun = 2130838038;
  
      public static final int live_emoji_zhouma = 2130838039;
  
      public static final int live_emoji_zhuakuang = 2130838040;
  
      public static final int live_emoji_zuichun = 2130838041;
  
      public static final int live_emoji_zuqiu = 2130838042;
  
      public static final int live_interact_airplain_1 = 2130838043;
  
      public static final int live_interact_airplain_2 = 2130838044;
  
      public static final int live_interact_bg_big_gift_anim = 2130838045;
  
      public static final int live_interact_bg_gift_notice = 2130838046;
  
      public static final int live_interact_bg_gift_notice_silver = 2130838047;
  
      public static final int live_interact_bg_tail = 2130838048;
  
      public static final int live_interact_big_gift_highlight = 2130838049;
  
      public static final int live_interact_btn_dialog_openpackage_selector = 2130838050;
  
      public static final int live_interact_btn_dialog_user_white_selector = 2130838051;
  
      public static final int live_interact_btn_live_close_top_selector = 2130838052;
  
      public static final int live_interact_btn_selector_bottom = 2130838053;
  
      public static final int live_interact_btn_selector_middle = 2130838054;
  
      public static final int live_interact_btn_selector_single = 2130838055;
  
      public static final int live_interact_btn_selector_top = 2130838056;
  
      public static final int live_interact_bujiadi_car = 2130838057;
  
      public static final int live_interact_bujiadi_light = 2130838058;
  
      public static final int live_interact_car_1 = 2130838059;
  
      public static final int live_interact_car_3 = 2130838060;
  
      public static final int live_interact_car_5 = 2130838061;
  
      public static final int live_interact_car_7 = 2130838062;
  
      public static final int live_interact_car_8 = 2130838063;
  
      public static final int live_interact_car_level = 2130838064;
  
      public static final int live_interact_car_wheel_level = 2130838065;
  
      public static final int live_interact_custom_dialog_bg = 2130838066;
  
      public static final int live_interact_gift_burst_send = 2130838067;
  
      public static final int live_interact_gift_default = 2130838068;
  
      public static final int live_interact_ic_gift_notice = 2130838069;
  
      public static final int live_interact_ic_gift_notice_silver = 2130838070;
  
      public static final int live_interact_ic_prepare_secret_lock = 2130838071;
  
      public static final int live_interact_ic_prepare_secret_unlock = 2130838072;
  
      public static final int live_interact_ic_profile_black_pressed = 2130838073;
  
      public static final int live_interact_ic_profile_black_selector = 2130838074;
  
      public static final int live_interact_ic_profile_has_blacked_pressed = 2130838075;
  
      public static final int live_interact_ic_profile_has_blacked_selector = 2130838076;
  
      public static final int live_interact_ic_profile_report_pressed = 2130838077;
  
      public static final int live_interact_ic_profile_report_selector = 2130838078;
  
      public static final int live_interact_light = 2130838079;
  
      public static final int live_interact_live_close_top = 2130838080;
  
      public static final int live_interact_live_close_top_pressed = 2130838081;
  
      public static final int live_interact_live_profile_close = 2130838082;
  
      public static final int live_interact_lunzi_0 = 2130838083;
  
      public static final int live_interact_lunzi_3 = 2130838084;
  
      public static final int live_interact_lunzi_6 = 2130838085;
  
      public static final int live_interact_open_a_red_envelope = 2130838086;
  
      public static final int live_interact_open_a_red_envelope_down = 2130838087;
  
      public static final int live_interact_progress_bar = 2130838088;
  
      public static final int live_interact_qiubite = 2130838089;
  
      public static final int live_interact_qiubite_arrow = 2130838090;
  
      public static final int live_interact_qiubite_flower = 2130838091;
  
      public static final int live_interact_qiubite_heart = 2130838092;
  
      public static final int live_interact_qiubite_smoke = 2130838093;
  
      public static final int live_interact_red = 2130838094;
  
      public static final int live_interact_red_done = 2130838095;
  
      public static final int live_interact_red_packet_item_bg = 2130838096;
  
      public static final int live_interact_red_packet_send_selector = 2130838097;
  
      public static final int live_interact_secret_back_btn_disable_round_bg = 2130838098;
  
      public static final int live_interact_secret_back_btn_enable_round_bg = 2130838099;
  
      public static final int live_interact_secret_back_btn_enable_round_bg_pressed = 2130838100;
  
      public static final int live_interact_secret_back_btn_state_bg = 2130838101;
  
      public static final int live_interact_secret_back_btn_state_text_color = 2130838102;
  
      public static final int live_interact_secret_edit_white_round_bg = 2130838103;
  
      public static final int live_interact_secret_send_fail = 2130838104;
  
      public static final int live_interact_secret_send_success = 2130838105;
  
      public static final int live_interact_star = 2130838106;
  
      public static final int live_interact_tiaofu_clip = 2130838107;
  
      public static final int live_interact_tiaofu_juanzhou = 2130838108;
  
      public static final int live_interact_top_or_bottom_line = 2130838109;
  
      public static final int live_interact_tuhao_building = 2130838110;
  
      public static final int live_interact_tuhao_cloud = 2130838111;
  
      public static final int live_interact_tuhao_plane = 2130838112;
  
      public static final int live_interact_tuhao_tiaofu = 2130838113;
  
      public static final int live_interact_white_round_noborder_bg = 2130838114;
  
      public static final int live_interact_xiongche_in = 2130838115;
  
      public static final int live_interact_xiongche_light = 2130838116;
  
      public static final int live_interact_xiongche_out = 2130838117;
  
      public static final int live_interact_xiongche_weixin = 2130838118;
  
      public static final int live_interact_xiongche_weiyan = 2130838119;
  
      public static final int live_interact_yellow_cursor = 2130838120;
  
      public static final int loading = 2130838121;
  
      public static final int loading_01 = 2130838122;
  
      public static final int loading_02 = 2130838123;
  
      public static final int loading_03 = 2130838124;
  
      public static final int loading_04 = 2130838125;
  
      public static final int loading_05 = 2130838126;
  
      public static final int loading_06 = 2130838127;
  
      public static final int loading_07 = 2130838128;
  
      public static final int loading_08 = 2130838129;
  
      public static final int loading_09 = 2130838130;
  
      public static final int loading_10 = 2130838131;
  
      public static final int loading_11 = 2130838132;
  
      public static final int loading_12 = 2130838133;
  
      public static final int loading_13 = 2130838134;
  
      public static final int news_search = 2130838135;
  
      public static final int news_top_view_bg = 2130838136;
  
      public static final int news_top_view_search_edit_bg = 2130838137;
  
      public static final int news_toutiao = 2130838138;
  
      public static final int notnet = 2130838139;
  
      public static final int press_selector = 2130838140;
  
      public static final int progress_dialog_animator = 2130838141;
  
      public static final int qidian_news_loading = 2130838142;
  
      public static final int radiobutton_checked = 2130838143;
  
      public static final int radiobutton_unchecked = 2130838144;
  
      public static final int search_clean = 2130838145;
  
      public static final int setting_arrow = 2130838146;
  
      public static final int setting_item_selector = 2130838147;
  
      public static final int simple_choose_dialog_radiobutton_selector = 2130838148;
  
      public static final int splash_guide = 2130838149;
  
      public static final int switch_close = 2130838150;
  
      public static final int switch_open = 2130838151;
  
      public static final int switch_selector = 2130838152;
  
      public static final int title_bar_back_img_h5_normal = 2130838153;
  
      public static final int title_bar_back_img_h5_press = 2130838154;
  
      public static final int title_bar_back_img_h5_selector = 2130838155;
  
      public static final int title_bar_back_img_normal = 2130838156;
  
      public static final int title_bar_back_img_press = 2130838157;
  
      public static final int title_bar_back_img_selector = 2130838158;
  
      public static final int videosdk_appdetail_webview_loading = 2130838159;
  
      public static final int videosdk_appdetail_webview_loading_icon = 2130838160;
  
      public static final int videosdk_arrawdown = 2130838161;
  
      public static final int videosdk_back_button_image_detail = 2130838162;
  
      public static final int videosdk_bg_halftransparent_shape = 2130838163;
  
      public static final int videosdk_bg_progress = 2130838164;
  
      public static final int videosdk_bg_rect_green = 2130838165;
  
      public static final int videosdk_bg_rect_green_dark = 2130838166;
  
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
  
      public static final int videosdk_collection_b_selector = 2130838183;
  
      public static final int videosdk_collection_w_selector = 2130838184;
  
      public static final int videosdk_comment_right_arrow = 2130838185;
  
      public static final int videosdk_comment_zan_selected = 2130838186;
  
      public static final int videosdk_comment_zan_selector = 2130838187;
  
      public static final int videosdk_common_btn_5 = 2130838188;
  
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
  
      public static final int videosdk_hint_bg_black = 2130838203;
  
      public static final int videosdk_hint_whitebg = 2130838204;
  
      public static final int videosdk_ic_add = 2130838205;
  
      public static final int videosdk_ic_cai_selector = 2130838206;
  
      public static final int videosdk_ic_collection = 2130838207;
  
      public static final int videosdk_ic_collection_selected = 2130838208;
  
      public static final int videosdk_ic_collection_w = 2130838209;
  
      public static final int videosdk_ic_fastback = 2130838210;
  
      public static final int videosdk_ic_fastdirection_selector = 2130838211;
  
      public static final int videosdk_ic_fastforward = 2130838212;
  
      public static final int videosdk_ic_loading = 2130838213;
  
      public static final int videosdk_ic_progress = 2130838214;
  
      public static final int videosdk_ic_reduce = 2130838215;
  
      public static final int videosdk_ic_replay = 2130838216;
  
      public static final int videosdk_ic_replay_pressed = 2130838217;
  
      public static final int videosdk_ic_replay_seletor = 2130838218;
  
      public static final int videosdk_ic_seekbarthumb = 2130838219;
  
      public static final int videosdk_ic_switchscreen = 2130838220;
  
      public static final int videosdk_ic_toscreen = 2130838221;
  
      public static final int videosdk_ic_tosmall = 2130838222;
  
      public static final int videosdk_ic_videopause = 2130838223;
  
      public static final int videosdk_ic_videoplay = 2130838224;
  
      public static final int videosdk_ic_videoshare = 2130838225;
  
      public static final int videosdk_ic_zan_selector = 2130838226;
  
      public static final int videosdk_icon_close_1 = 2130838227;
  
      public static final int videosdk_icon_close_news_channel = 2130838228;
  
      public static final int videosdk_icon_close_news_channel_night = 2130838229;
  
      public static final int videosdk_icon_comment = 2130838230;
  
      public static final int videosdk_icon_comment_w = 2130838231;
  
      public static final int videosdk_icon_comment_white = 2130838232;
  
      public static final int videosdk_icon_ignore_bottom = 2130838233;
  
      public static final int videosdk_icon_ignore_bottom2 = 2130838234;
  
      public static final int videosdk_icon_ignore_bottom_night = 2130838235;
  
      public static final int videosdk_icon_ignore_top = 2130838236;
  
      public static final int videosdk_icon_ignore_top2 = 2130838237;
  
      public static final int videosdk_icon_ignore_top_night = 2130838238;
  
      public static final int videosdk_icon_list_loading_pass = 2130838239;
  
      public static final int videosdk_icon_net_error = 2130838240;
  
      public static final int videosdk_icon_news_tip_areahot = 2130838241;
  
      public static final int videosdk_icon_news_tip_zhibo = 2130838242;
  
      public static final int videosdk_icon_reply = 2130838243;
  
      public static final int videosdk_icon_secord_level_search = 2130838244;
  
      public static final int videosdk_icon_share = 2130838245;
  
      public static final int videosdk_icon_share_normal = 2130838246;
  
      public static final int videosdk_icon_share_normal_white = 2130838247;
  
      public static final int videosdk_icon_share_w = 2130838248;
  
      public static final int videosdk_icon_videoshare = 2130838249;
  
      public static final int videosdk_icon_videoshare_white = 2130838250;
  
      public static final int videosdk_likes_normal_white = 2130838251;
  
      public static final int videosdk_listview_divider = 2130838252;
  
      public static final int videosdk_listview_divider_trans = 2130838253;
  
      public static final int videosdk_listview_divider_video = 2130838254;
  
      public static final int videosdk_listview_divider_video_trans = 2130838255;
  
      public static final int videosdk_listview_loading_bg = 2130838256;
  
      public static final int videosdk_listview_scan = 2130838257;
  
      public static final int videosdk_listview_scrollbar = 2130838258;
  
      public static final int videosdk_neterror = 2130838259;
  
      public static final int videosdk_news_channel_edit_bg = 2130838260;
  
      public static final int videosdk_news_channel_edit_bg_night = 2130838261;
  
      public static final int videosdk_news_channel_edit_bg_transparent = 2130838262;
  
      public static final int videosdk_news_default_fromicon = 2130838263;
  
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
  
      public static final int webview_progress_bg = 2130838316;
  
      /**
       * This name is used as it stands. Its value, 2130838317, is 0x7F02032D, which is entry 813 in
       * the same sequence.
       */
      public static final int yw_1222 = 2130838317;
  
      /**
       * From here on, the names are no longer in alphabetical order, but the IDs still rise by one.
       * Code must look drawables up by field name and must not assume the names are sorted.
       */
      public static final int newssdk_share_bg_normal = 2130838318;
  
      public static final int newssdk_share_bg_selected = 2130838319;
  
      /**
       * This is the last entry. 2130838320 - 2130837504 = 816, so this is 0x7F020330 and the type
       * holds entries 0 to 816, which is 817 drawables in all. A value above 0x7F02FFFF would run past
       * the 16-bit entry index into the type byte.
       */
      public static final int notification_template_icon_bg = 2130838320;
            // Names the app uses that no R had (app range 0x1000-0x13ff).
        public static final int dialog_item = 0x7f021000;
        public static final int selector_video_dialog_button_confirm = 0x7f021001;
        public static final int tab_live_select = 0x7f021002;
        public static final int tab_live_unselect = 0x7f021003;
        public static final int tab_news_select = 0x7f021004;
        public static final int tab_news_unselect = 0x7f021005;
        public static final int tab_setting_select = 0x7f021006;
        public static final int tab_setting_unselect = 0x7f021007;
        public static final int tab_video_select = 0x7f021008;
        public static final int tab_video_unselect = 0x7f021009;
        // search, channels, settings
        public static final int search_delete_icon = 0x7f021400;
    }

    /**
     * This class uses the same layout with type byte 0x0b. Its nine constants fill entries 0 through
     * 8, so 0x7f0b0008 is entry 8.
     */
    public static final class integer {

    	public static final int abc_config_activityDefaultDur=0x7f0b0001;
    	public static final int abc_config_activityShortDur=0x7f0b0002;
    	public static final int abc_max_action_buttons=0x7f0b0000;
    	public static final int cancel_button_image_alpha=0x7f0b0003;
    	public static final int config_slideAnimTime=0x7f0b0004;
    	public static final int mobile_big_image=0x7f0b0005;
    	public static final int mobile_no_image=0x7f0b0006;
    	public static final int mobile_normal_image=0x7f0b0007;
    	public static final int status_bar_notification_info_maxnum=0x7f0b0008;
            // Names the app uses that no R had (app range 0x1000-0x13ff).
        public static final int code_15 = 0x7f0b1000;
        public static final int code_16 = 0x7f0b1001;
        public static final int code_17 = 0x7f0b1002;
    }

    public static final class id {
        public static final int button_backward = 0x7f0e1000;
        public static final int button_clear_history = 0x7f0e1001;
        public static final int button_delete = 0x7f0e1002;
        public static final int button_search = 0x7f0e1003;
        public static final int cb_push = 0x7f0e1004;
        public static final int confirm = 0x7f0e1005;
        public static final int container_loading = 0x7f0e1006;
        public static final int content_layout = 0x7f0e1007;
        public static final int cv_update = 0x7f0e1008;
        public static final int date_item_title = 0x7f0e1009;
        public static final int delete = 0x7f0e100a;
        public static final int dialog_body = 0x7f0e100b;
        public static final int dialog_button_bar = 0x7f0e100c;
        public static final int dialog_footer_container = 0x7f0e100d;
        public static final int dialog_header = 0x7f0e100e;
        public static final int dialog_image = 0x7f0e100f;
        public static final int dialog_message_content = 0x7f0e1010;
        public static final int dialog_negative_button = 0x7f0e1011;
        public static final int dialog_positive_button = 0x7f0e1012;
        public static final int dialog_progress = 0x7f0e1013;
        public static final int dialog_progress_message = 0x7f0e1014;
        public static final int dialog_title = 0x7f0e1015;
        public static final int div_button = 0x7f0e1016;
        public static final int empty_layout = 0x7f0e1017;
        public static final int errorLayout = 0x7f0e1018;
        public static final int fl_about = 0x7f0e1019;
        public static final int fl_clear_cache = 0x7f0e101a;
        public static final int fl_feedback = 0x7f0e101b;
        public static final int fl_font_size = 0x7f0e101c;
        public static final int fl_logout = 0x7f0e101d;
        public static final int flag_ad = 0x7f0e101e;
        public static final int footer_view = 0x7f0e101f;
        public static final int generalRefreshLayout = 0x7f0e1020;
        public static final int gridview = 0x7f0e1021;
        public static final int header_view = 0x7f0e1022;
        public static final int headline_add_channel_btn = 0x7f0e1023;
        public static final int headline_content_pager = 0x7f0e1024;
        public static final int headline_edit = 0x7f0e1025;
        public static final int history_loading_container = 0x7f0e1026;
        public static final int input_search = 0x7f0e1027;
        public static final int jumpBar = 0x7f0e1028;
        public static final int list_dialog_list_container = 0x7f0e1029;
        public static final int list_history_search = 0x7f0e102a;
        public static final int list_result_search = 0x7f0e102b;
        public static final int live_card_cover_image = 0x7f0e102c;
        public static final int live_card_desc = 0x7f0e102d;
        public static final int live_card_level = 0x7f0e102e;
        public static final int live_card_name = 0x7f0e102f;
        public static final int live_card_tag = 0x7f0e1030;
        public static final int load_pic = 0x7f0e1031;
        public static final int loadingView = 0x7f0e1032;
        public static final int main_ad_content = 0x7f0e1033;
        public static final int main_content = 0x7f0e1034;
        public static final int main_layout = 0x7f0e1035;
        public static final int news_item_action_text = 0x7f0e1036;
        public static final int news_item_image_1 = 0x7f0e1037;
        public static final int news_item_image_2 = 0x7f0e1038;
        public static final int news_item_image_3 = 0x7f0e1039;
        public static final int news_item_source_text = 0x7f0e103a;
        public static final int news_item_tag_ad = 0x7f0e103b;
        public static final int news_item_time_text = 0x7f0e103c;
        public static final int news_item_title = 0x7f0e103d;
        public static final int news_listview = 0x7f0e103e;
        public static final int news_refresh = 0x7f0e103f;
        public static final int news_search = 0x7f0e1040;
        public static final int news_top_tab = 0x7f0e1041;
        public static final int news_viewpager = 0x7f0e1042;
        public static final int otherGridView = 0x7f0e1043;
        public static final int people_number = 0x7f0e1044;
        public static final int progressbar_details = 0x7f0e1045;
        public static final int radio_list_item_radio_button = 0x7f0e1046;
        public static final int radio_list_item_title = 0x7f0e1047;
        public static final int search = 0x7f0e1048;
        public static final int search_history_clean = 0x7f0e1049;
        public static final int select_tab_channel = 0x7f0e104a;
        public static final int setting_feedback_layout = 0x7f0e104b;
        public static final int setting_option_layout = 0x7f0e104c;
        public static final int setting_update_layout = 0x7f0e104d;
        public static final int tabLayout = 0x7f0e104e;
        public static final int tab_container = 0x7f0e104f;
        public static final int text_item = 0x7f0e1050;
        public static final int text_title = 0x7f0e1051;
        public static final int textshow = 0x7f0e1052;
        public static final int tip_textview = 0x7f0e1053;
        public static final int tips_search_layout = 0x7f0e1054;
        public static final int tips_search_text = 0x7f0e1055;
        public static final int tl_2 = 0x7f0e1056;
        public static final int tv_current_size = 0x7f0e1057;
        public static final int tv_hint = 0x7f0e1058;
        public static final int tv_version = 0x7f0e1059;
        public static final int userGridView = 0x7f0e105a;
        public static final int video_list_view = 0x7f0e1800;
        public static final int web_details = 0x7f0e105c;
    }

    public static final class layout {
        public static final int activity_channel = 0x7f041000;
        public static final int activity_details = 0x7f041001;
        public static final int dialog_page = 0x7f041002;
        public static final int fragment_ad = 0x7f0400af;
        public static final int fragment_setting = 0x7f041003;
        public static final int fragment_toutiao = 0x7f041004;
        public static final int fragment_video = 0x7f041800;
        public static final int fragment_zhibo = 0x7f041006;
        public static final int gridview_layout = 0x7f041007;
        public static final int home_activity = 0x7f041008;
        public static final int item_channel_manage_grid = 0x7f041009;
        public static final int item_live_card_small_normal = 0x7f04100a;
        public static final int item_news_huge_image = 0x7f04100b;
        public static final int item_news_single_image = 0x7f04100c;
        public static final int item_news_text = 0x7f04100d;
        public static final int item_news_three_images = 0x7f04100e;
        public static final int item_news_two_images = 0x7f04100f;
        public static final int news_listview = 0x7f041010;
        public static final int search_activity = 0x7f041011;
        public static final int splash_activity = 0x7f041012;
        public static final int view_date_item_entry = 0x7f041013;
        public static final int view_list_dialog = 0x7f041014;
        public static final int view_radio_list_item = 0x7f041015;
        public static final int view_simple_dialog = 0x7f041016;
    }

    public static final class string {
        public static final int ad_download_start = 0x7f070028;
        public static final int always_display = 0x7f071000;
        public static final int apk_abnormal = 0x7f071001;
        public static final int before_exit = 0x7f071002;
        public static final int btn_confirm = 0x7f071003;
        public static final int cancel_icon = 0x7f071004;
        public static final int channel_manage = 0x7f071005;
        public static final int confirm_delete = 0x7f071006;
        public static final int dlg_upgrade_path_name = 0x7f071007;
        public static final int download_tips = 0x7f071008;
        public static final int exit = 0x7f071009;
        public static final int font_size = 0x7f07100a;
        public static final int forward_update_path = 0x7f07100b;
        public static final int image_load_setting = 0x7f07100c;
        public static final int left_Icon_text = 0x7f07100d;
        public static final int left_count_text = 0x7f07100e;
        public static final int match_parent_icon_text = 0x7f07100f;
        public static final int message_not_complete = 0x7f071010;
        public static final int mobile_display = 0x7f071011;
        public static final int net_disabled = 0x7f071012;
        public static final int net_status_load_more_finish = 0x7f071013;
        public static final int net_status_search_no_result = 0x7f071014;
        public static final int network_error = 0x7f071015;
        public static final int network_error_retry_and_more = 0x7f071016;
        public static final int never_display = 0x7f071017;
        public static final int news_ad_click_type1 = 0x7f071018;
        public static final int news_ad_click_type2 = 0x7f071019;
        public static final int no_available_network_prompt_toast = 0x7f07101a;
        public static final int no_more_news_prompt_right_off = 0x7f07101b;
        public static final int no_refresh_prompt_toast = 0x7f07101c;
        public static final int refresh = 0x7f07101d;
        public static final int refresh_tip = 0x7f07101e;
        public static final int right_Icon_text = 0x7f07101f;
        public static final int search_history_clear = 0x7f071020;
        public static final int storage_not_available = 0x7f071021;
        public static final int sure = 0x7f071022;
        public static final int tab_live = 0x7f071023;
        public static final int tab_news = 0x7f071024;
        public static final int tab_settings = 0x7f071025;
        public static final int tab_video = 0x7f071026;
        // search, channels, settings
        public static final int search_back = 0x7f071400;
        public static final int search_hint = 0x7f071401;
        public static final int search_delete = 0x7f071402;
        public static final int search_button = 0x7f071403;
        public static final int search_clear_history = 0x7f071404;
        public static final int channel_mine = 0x7f071405;
        public static final int channel_other = 0x7f071406;
        public static final int upgrade_new_version = 0x7f071407;
        public static final int upgrade_now = 0x7f071408;
        public static final int upgrade_no_new_version = 0x7f071409;
    }

    public static final class style {
        public static final int dialog = 0x7f091000;
    }

    public static final class attr {
        public static final int roundColor = 0x7f011000;
        public static final int roundProgressColor = 0x7f011001;
        public static final int roundWidth = 0x7f011002;
        public static final int roundTextColor = 0x7f011003;
        public static final int roundTextSize = 0x7f011004;
        public static final int roundMax = 0x7f011005;
    }

    public static final class styleable {
        /** LYSkipView: circle colour, progress colour, round width, text colour, text size, max. */
        public static final int[] RoundProgressBar = {
                0x7f011000, 0x7f011001, 0x7f011002, 0x7f011003, 0x7f011004, 0x7f011005
        };
    }



}
