package com.jaltelio.toutiao;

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
public final class R$color {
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
}
