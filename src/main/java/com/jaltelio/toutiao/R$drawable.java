package com.jaltelio.toutiao;

/**
 * Each field maps a drawable name to its integer resource ID, so code can refer to a drawable
 * without using its name as a string. Every field is a compile-time constant, so Java copies the
 * value into each class that reads it. If a value here changes, every class that uses it must be
 * recompiled, or it will keep the old number and load a different drawable.
 */
public final class R$drawable {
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
}
