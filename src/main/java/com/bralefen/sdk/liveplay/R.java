package com.bralefen.sdk.liveplay;

public final class R {

    /**
     * Holds the integer IDs of every drawable resource in this package, one public static final int
     * field per resource. Because each field is a compile-time constant, javac copies its value into
     * any class that reads it. A caller compiled against an older copy of this class keeps the old
     * number until it is rebuilt too. The values run without a gap from 2130837598 to 2130838120: that
     * is 522 steps, so 523 fields. They are assigned in the sorted order of the field names, so adding
     * or removing one drawable shifts the ID of every entry after it in that order. Hold on to the
     * names rather than the numbers across builds, and never persist a number.
     */
    public static final class id {
        public static final int btnCancelRecord = 0x7f0e3c00;
        public static final int btnCleanScreen = 0x7f0e3c01;
        public static final int btnGoodSmallVideo = 0x7f0e3c02;
        public static final int btnReStartRecord = 0x7f0e3c03;
        public static final int btnStartRecord = 0x7f0e3c04;
        public static final int btnStopRecord = 0x7f0e3c05;
        public static final int goodSmallVideoCount = 0x7f0e3c06;
        public static final int imgRecordIndexer = 0x7f0e3c07;
        public static final int layoutRecord = 0x7f0e3c08;
        public static final int recordProgressLayout = 0x7f0e3c09;
        public static final int recordProgressView = 0x7f0e3c0a;
        public static final int record_bg_view = 0x7f0e3c0b;
        public static final int record_upload_layout = 0x7f0e3c0c;
        public static final int record_upload_state_progress = 0x7f0e3c0d;
        public static final int record_upload_state_tv = 0x7f0e3c0e;
        public static final int textview = 0x7f0e3c0f;
        public static final int txtRecordTime = 0x7f0e3c10;
        public static final int txtRecordTip = 0x7f0e3c11;
        public static final int playtextureview = 0x7f0e3040;
        public static final int moment_top_bar = 0x7f0e3020;
        public static final int listview = 0x7f0e3021;
        public static final int loading_view = 0x7f0e3022;
        public static final int error_view = 0x7f0e3023;
        public static final int empty_view = 0x7f0e3024;
        public static final int moment_head_layout = 0x7f0e3025;
        public static final int user_icon = 0x7f0e3026;
        public static final int user_name = 0x7f0e3027;
        public static final int user_sex = 0x7f0e3028;
        public static final int user_time = 0x7f0e3029;
        public static final int user_location = 0x7f0e302a;
        public static final int user_count = 0x7f0e302b;
        public static final int moment_follow = 0x7f0e302c;
        public static final int moment_followed = 0x7f0e302d;
        public static final int moment_item_layout = 0x7f0e302e;
        public static final int moment_usericon = 0x7f0e302f;
        public static final int moment_image = 0x7f0e3030;
        public static final int moment_time = 0x7f0e3031;
        public static final int moment_watches = 0x7f0e3032;
        public static final int moment_praise = 0x7f0e3033;
        public static final int moment_one = 0x7f0e3034;
        public static final int moment_circle = 0x7f0e3035;
        public static final int footer_icon = 0x7f0e3036;
        public static final int footer_duration = 0x7f0e3037;
        public static final int footer_watches = 0x7f0e3038;
        public static final int footer_praise = 0x7f0e3039;
        public static final int footer_circle = 0x7f0e303a;
        public static final int play_host = 0x7f0e3010;
        public static final int replay_control = 0x7f0e3011;
        public static final int replay_play = 0x7f0e3012;
        public static final int replay_full = 0x7f0e3013;
        public static final int replay_forward = 0x7f0e3014;
        public static final int replay_vote_total = 0x7f0e3015;
        public static final int root_interact = 0x7f0e3016;
        public static final int root_finish_view = 0x7f0e3017;
        public static final int fg_liveplay = 0x7f0e2006;
        public static final int fg_liveinteract = 0x7f0e2005;
        public static final int image_bg = 0x7f0e200a;
        public static final int video_layout = 0x7f0e2038;
        public static final int gl2_video_view = 0x7f0e2007;
        public static final int btn_record = 0x7f0e4c00;
        public static final int record_view = 0x7f0e4c01;
    }

    public static final class layout {
        public static final int hj_ui_liveplay_record_view = 0x7f043c00;
        public static final int hj_ui_popup_tips = 2130968716;
        public static final int hj_ui_bralefen_playview = 0x7f043005;
        public static final int hj_ui_moment_activity = 0x7f043001;
        public static final int hj_ui_moment_header_view = 0x7f043002;
        public static final int hj_ui_moment_item_view = 0x7f043003;
        public static final int hj_ui_moment_footer_view = 0x7f043004;
        public static final int hj_ui_liveplay_fragment_replayinteract = 0x7f043000;
        public static final int hj_ui_liveplay_activity_liveplay = 0x7f042000;
        public static final int hj_ui_liveplay_fragment_liveplay = 0x7f042001;
    }

    public static final class color {
        public static final int hj_ui_color_T1 = 0x7f0d004d;
        public static final int hj_ui_record_progress_failed = 0x7f0d006a;
    }

    public static final class string {
        public static final int hj_ui_liveroom_record = 0x7f074c00;
        public static final int hj_ui_liveplay_record_build_failed_retry = 0x7f073c00;
        public static final int hj_ui_liveplay_record_build_give_up_ask = 0x7f073c01;
        public static final int hj_ui_liveplay_record_build_give_up_cancel = 0x7f073c02;
        public static final int hj_ui_liveplay_record_build_give_up_ok = 0x7f073c03;
        public static final int hj_ui_liveplay_record_build_ing = 0x7f073c04;
        public static final int hj_ui_liveplay_record_delay = 0x7f073c05;
        public static final int hj_ui_liveplay_record_failed = 0x7f073c06;
        public static final int hj_ui_liveplay_record_failed_no_permission = 0x7f073c07;
        public static final int hj_ui_liveplay_record_failed_no_space = 0x7f073c08;
        public static final int hj_ui_liveplay_record_give_up_ask = 0x7f073c09;
        public static final int hj_ui_liveplay_record_give_up_cancel = 0x7f073c0a;
        public static final int hj_ui_liveplay_record_give_up_ok = 0x7f073c0b;
        public static final int hj_ui_liveplay_record_save_ask = 0x7f073c0c;
        public static final int hj_ui_liveplay_record_save_cancel = 0x7f073c0d;
        public static final int hj_ui_liveplay_record_save_ok = 0x7f073c0e;
        public static final int hj_ui_liveplay_record_start_tip = 0x7f073c0f;
        public static final int hj_ui_liveplay_record_time_min = 0x7f073c10;
        public static final int hj_ui_liveplay_record_end_author = 0x7f073040;
        public static final int hj_ui_liveplay_record_end_author_id = 0x7f073041;
        public static final int hj_ui_liveplay_record_end_producer = 0x7f073042;
        public static final int hj_ui_liveplay_record_end_producer_id = 0x7f073043;
        public static final int hj_ui_liveplay_record_end_date = 0x7f073044;
        public static final int hj_ui_liveplay_record_failed_user = 0x7f073045;
        public static final int hj_ui_liveplay_record_build_ing_common_video = 0x7f073030;
        public static final int hj_ui_liveplay_record_build_ing_screen_video = 0x7f073031;
        public static final int hj_ui_liveplay_record_build_failed = 0x7f073032;
        public static final int hj_ui_liveplay_record_end_cover_ing = 0x7f073033;
        public static final int hj_ui_liveplay_record_end_cover_failed = 0x7f073034;
        public static final int hj_ui_liveplay_moment = 0x7f073020;
        public static final int hj_ui_liveplay_moment_date_format = 0x7f073021;
        public static final int hj_ui_liveplay_moment_time_format = 0x7f073022;
        public static final int hj_ui_liveplay_moment_count = 0x7f073023;
        public static final int hj_ui_liveplay_moment_watch_count = 0x7f073024;
        public static final int hj_ui_liveplay_moment_praise_count = 0x7f073025;
        public static final int hj_ui_liveplay_moment_best = 0x7f073026;
        public static final int hj_ui_text_loading = 2131165370;
        public static final int hj_ui_operate_failed = 2131165320;
        public static final int hj_ui_liveplay_replay_end = 0x7f073010;
        public static final int hj_ui_liveplay_replay_failed = 0x7f073011;
        public static final int hj_ui_liveplay_replay_share = 0x7f073012;
        public static final int hj_ui_liveplay_replay_favorite = 0x7f073013;
        public static final int hj_ui_praise_done = 2131165347;
        public static final int hj_ui_network_3g = 2131165318;
        public static final int hj_ui_network_disabled = 2131165319;
    }

    public static final class drawable {
        public static final int hj_ui_replay_favorite_selector = 0x7f023000;
        /**
         * Android resource IDs are packed as 0xPPTTEEEE: the package byte, the type byte, then the
         * entry index. 2130837598 is 0x7F02005E, so the package is 0x7F, the type is 0x02 and the
         * entry is 0x5E (94). Every field in this class shares the 0x7F02 prefix, because all of them
         * are the same resource type. Only the low 16 bits differ from one field to the next.
         */
        public static final int hj_live_loading_bg = 2130837598;
        /**
         * The avatar entries are ordered as text, not as numbers: _1, _10, _11, _12, then _2 through
         * _9. So hj_ui_avatar_2 is not hj_ui_avatar_1 + 1; the sum gives the ID of hj_ui_avatar_10.
         * Look each avatar up by its field rather than by adding an offset to a base.
         */
        public static final int hj_ui_avatar_1 = 2130837599;
        public static final int hj_ui_avatar_10 = 2130837600;
        public static final int hj_ui_avatar_11 = 2130837601;
        public static final int hj_ui_avatar_12 = 2130837602;
        /**
         * hj_ui_avatar_2 is 2130837603, which is hj_ui_avatar_1 (2130837599) plus 4. The three
         * two-digit avatars sort between them.
         */
        public static final int hj_ui_avatar_2 = 2130837603;
        public static final int hj_ui_avatar_3 = 2130837604;
        public static final int hj_ui_avatar_4 = 2130837605;
        public static final int hj_ui_avatar_5 = 2130837606;
        public static final int hj_ui_avatar_6 = 2130837607;
        public static final int hj_ui_avatar_7 = 2130837608;
        public static final int hj_ui_avatar_8 = 2130837609;
        public static final int hj_ui_avatar_9 = 2130837610;
        public static final int hj_ui_background_tab = 2130837611;
        /**
         * The same text ordering applies here. hj_ui_badge_10 (2130837613) comes right after
         * hj_ui_badge_1 (2130837612), and badges 2 to 9 follow in order. The numeric position of a
         * badge is not its offset from hj_ui_badge_1.
         */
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
        /**
         * The heart series starts at 0 and also sorts as text: heart0, heart1, heart10, heart11, then
         * heart2 to heart9. heart0 is 2130837723 and heart9 is 2130837734. Of the twelve IDs in that
         * range, only the numeric labels 0 and 1 match their offsets from heart0.
         */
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
        /**
         * The level series runs 1 to 24 but is ordered as text: 1, 10 to 19, 2, 20 to 24, then 3 to 9.
         * hj_ui_nlevel_1 is 2130837851, and level 2 is 2130837862, eleven entries later. Map a level
         * number to its drawable with an explicit lookup keyed on the field, not with base + level -
         * 1.
         */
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
        /**
         * hj_ui_nlevel_2 sits after hj_ui_nlevel_19 because its name sorts there as text. Levels 20 to
         * 24 follow it before level 3.
         */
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
        /**
         * The frame numbers here are two digits with a leading zero, so text order and numeric order
         * agree. Frames 01 to 12 occupy 2130837928 to 2130837939 with no gap, which makes frame n
         * equal to hj_ui_refresh_loading_01 + (n - 1). That holds only while every frame keeps the
         * two-digit form. A frame named _13, or a new drawable whose name sorts between these frames,
         * would break it.
         */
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
        /**
         * hj_ui_refresh_loading_anim sorts after the twelve numbered frames, so it is the first ID
         * past the end of that run.
         */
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
        /**
         * Every field from here to the end uses the live_ prefix instead of hj_. They still draw from
         * the same sequence: live_emoji_aixin (2130837977) is exactly one more than the last hj_ui_
         * field, hj_ui_yellow_btn_text_color_selector (2130837976). Both prefixes share one ID space,
         * so a new hj_ drawable moves every live_ ID up by one.
         */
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
        /**
         * The live_interact_ names continue the single sorted sequence straight after the last
         * live_emoji_ entry. live_emoji_zuqiu is 2130838042 and live_interact_airplain_1 is
         * 2130838043.
         */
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
        /**
         * The car and lunzi entries that follow carry only the numbers present in their names: car 1,
         * 3, 5, 7, 8 and lunzi 0, 3, 6. They have consecutive IDs even though their name numbers skip.
         * For example, live_interact_car_3 is live_interact_car_1 + 1.
         */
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
        /**
         * This is the highest ID in the class: 2130838120 is 0x7F020268, entry 616. The entry index is
         * 16 bits wide, so this type can hold 65536 entries, and the sequence is far from running out.
         */
        public static final int live_interact_yellow_cursor = 2130838120;
    }
}
