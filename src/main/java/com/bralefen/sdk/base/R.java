package com.bralefen.sdk.base;

public final class R {

    /**
     * Each value is an Android resource ID: 0x7F package byte, then a type byte, then a 16-bit entry
     * index. Example: hj_ui_activity_h5_inner is 2130968619 = 0x7F04002B, which is type 0x04, entry
     * 43. Every layout here shares type 0x04. The fields are static final int compile-time constants,
     * so javac copies the number into every class that reads them. If these values change, any caller
     * that is not recompiled will inflate the wrong layout or fail the lookup.
     */
    public static final class drawable {
        public static final int hj_ui_bg_charge = 2130837622;
        public static final int hj_ui_charge_type_bg = 2130837662;
        public static final int hj_ui_ic_pay_alipay = 2130837741;
        public static final int hj_ui_ic_pay_wechat = 2130837742;
        // pay: the pay type's radio mark (0x4000 onwards)
        public static final int hj_ui_pay_radio = 0x7f024000;
        public static final int hj_ui_logo180 = 2130837834;
        public static final int hj_ui_refresh = 2130837927;
        public static final int hj_ui_refresh_loading_11 = 2130837938;
        public static final int hj_ui_refresh_loading_12 = 2130837939;
        public static final int hj_ui_refresh_loading_anim = 2130837940;
        public static final int hj_ui_btn_emoji_delete = 2130837633;
        public static final int hj_ui_btn_reply_new_edit_face_selector = 2130837655;
        public static final int hj_ui_danmuctrl_normal = 2130837671;
        public static final int hj_ui_danmuctrl_pressed = 2130837672;
        public static final int hj_ui_detail_edit_normal_bg = 2130837677;
        public static final int hj_ui_reply_emoticon_pressed = 2130837947;
        public static final int live_interact_ic_profile_has_blacked_selector = 2130838076;
        public static final int live_interact_gift_default = 2130838068;
        public static final int live_interact_gift_burst_send = 2130838067;
        public static final int hj_ui_car_shake_level = 2130854912;
        public static final int hj_ui_car_wheel_level = 2130854913;
        public static final int hj_ui_flower_qiubite = 2130854914;
        public static final int hj_ui_flower_arrow = 2130854915;
        public static final int hj_ui_flower_heart = 2130854916;
        public static final int hj_ui_flower_smoke = 2130854917;
        public static final int hj_ui_flower_bloom = 2130854918;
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
        public static final int hj_ui_head_default = 2130837721;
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
        public static final int hj_ui_ic_sex_female = 2130837751;
        public static final int hj_ui_ic_sex_male = 2130837752;
        public static final int hj_ui_level_1 = 2130837765;
        public static final int hj_ui_level_official = 2130837766;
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
        public static final int live_interact_ic_profile_black_selector = 2130838074;
        // im: the face panel's delete key (value the app's R gives it) and placeholder face art
        public static final int hj_ui_delete_button = 2130837673;
        public static final int hj_ui_face_default = 0x7f022400;
        public static final int hj_ui_face_tab = 0x7f022401;
        public static final int hj_ui_face_vip = 0x7f022402;
    }

    public static final class layout {
        /**
         * Entries are in alphabetical order. Indices run 43 through 46, then jump to 55 before
         * hj_ui_dialog_common, so the skipped indices belong to layouts not listed in this class.
         * Don't treat the indices as dense or use them as array offsets.
         */
        public static final int hj_ui_activity_h5_inner = 2130968619;
        public static final int hj_ui_common_empty_view = 2130968620;
        public static final int hj_ui_common_error_view = 2130968621;
        public static final int hj_ui_common_loading_view = 2130968622;
        public static final int hj_ui_dialog_common = 2130968631;
        public static final int hj_ui_dialog_tip = 2130968632;
        public static final int hj_ui_dialog_tip_onebutton = 2130968633;
        public static final int hj_ui_item_face = 2130968635;
        public static final int hj_ui_listview_footer_refresh = 2130968636;
        public static final int hj_ui_listview_header = 2130968637;
        public static final int hj_ui_listview_header_cartoon = 2130968638;
        public static final int hj_ui_live_interact_adapter_user_item_layout = 2130968639;
        public static final int hj_ui_live_interact_base = 2130968640;
        public static final int hj_ui_live_interact_big_gift_view = 2130968641;
        public static final int hj_ui_live_interact_bjd_anim_view = 2130968642;
        public static final int hj_ui_live_interact_car_anim_view = 2130968643;
        public static final int hj_ui_live_interact_comment_host_focus = 2130968644;
        public static final int hj_ui_live_interact_dialog_header_list_profile_view = 2130968645;
        public static final int hj_ui_live_interact_dialog_header_myself_profile = 2130968646;
        public static final int hj_ui_live_interact_dialog_list_header = 2130968647;
        public static final int hj_ui_live_interact_dialog_list_item_end = 2130968648;
        public static final int hj_ui_live_interact_dialog_list_item_first = 2130968649;
        public static final int hj_ui_live_interact_dialog_list_item_normal = 2130968650;
        public static final int hj_ui_live_interact_effect_title_view = 2130968651;
        public static final int hj_ui_live_interact_emojicons = 2130968652;
        public static final int hj_ui_live_interact_emojiedit_fragment = 2130968653;
        public static final int hj_ui_live_interact_flower_anim = 2130968654;
        public static final int hj_ui_live_interact_fly_anim_view = 2130968655;
        public static final int hj_ui_live_interact_focus_empty_layout = 2130968656;
        public static final int hj_ui_live_interact_fragment_host_rank_list_view = 2130968657;
        public static final int hj_ui_live_interact_fragment_send_group_red_packet = 2130968658;
        public static final int hj_ui_live_interact_fragment_send_single_red_packet = 2130968659;
        public static final int hj_ui_live_interact_fragmentcomment_income = 2130968660;
        public static final int hj_ui_live_interact_gradual_layout = 2130968661;
        public static final int hj_ui_live_interact_grid_item_send_gift = 2130968662;
        public static final int hj_ui_live_interact_host_rank_list_item_view = 2130968663;
        public static final int hj_ui_live_interact_host_rank_list_layout = 2130968664;
        public static final int hj_ui_live_interact_host_rank_top3_list_item_view = 2130968665;
        public static final int hj_ui_live_interact_layout_dialog_comment = 2130968666;
        public static final int hj_ui_live_interact_layout_gift = 2130968667;
        public static final int hj_ui_live_interact_left_anim_view = 2130968668;
        public static final int hj_ui_live_interact_list_item_comment = 2130968669;
        public static final int hj_ui_live_interact_list_item_comment_focus = 2130968670;
        public static final int hj_ui_live_interact_list_item_comment_gift = 2130968671;
        public static final int hj_ui_live_interact_list_item_comment_join = 2130968672;
        public static final int hj_ui_live_interact_list_item_comment_light = 2130968673;
        public static final int hj_ui_live_interact_list_item_comment_noticet = 2130968674;
        public static final int hj_ui_live_interact_list_item_comment_people_up = 2130968675;
        public static final int hj_ui_live_interact_list_item_comment_redpacket = 2130968676;
        public static final int hj_ui_live_interact_message_frag_actionbar = 2130968677;
        public static final int hj_ui_live_interact_notice_anim_view = 2130968678;
        public static final int hj_ui_live_interact_plane_anim_view = 2130968679;
        public static final int hj_ui_live_interact_popup_secret_level_choose = 2130968680;
        public static final int hj_ui_live_interact_popup_secret_live_choose = 2130968681;
        public static final int hj_ui_live_interact_popup_secret_passwrod_input = 2130968682;
        public static final int hj_ui_live_interact_popup_secret_ticket_input = 2130968683;
        public static final int hj_ui_live_interact_popup_send_red_packet = 2130968684;
        public static final int hj_ui_live_interact_popwindow_income = 2130968685;
        public static final int hj_ui_live_interact_progress_view = 2130968686;
        public static final int hj_ui_live_interact_red_packet_anim = 2130968687;
        public static final int hj_ui_live_interact_dialog_grab_package = 0x7f044800;
        public static final int hj_ui_live_interact_replay_control = 2130968688;
        public static final int hj_ui_live_interact_secret_live_fragment = 2130968689;
        public static final int hj_ui_live_interact_secret_live_view = 2130968690;
        public static final int hj_ui_live_interact_tuhao_anim_view = 2130968691;
        public static final int hj_ui_live_interact_tuhao_enter = 2130968692;
        public static final int hj_ui_live_interact_xiongche_anim_view = 2130968693;
        /**
         * Here the index jumps from 0x45 to 0x4D. Entries in between exist in the table but are not
         * exposed here, so counting forward from a neighbour gives the wrong layout.
         */
        public static final int hj_ui_loading = 2130968701;
        public static final int hj_ui_loading_black = 2130968702;
        public static final int hj_ui_login_blackfull = 2130968703;
        public static final int hj_ui_login_hj = 2130968704;
        /**
         * A second gap, from 0x50 to 0x55. Keep each ID exactly as listed. Never derive one from
         * another.
         */
        public static final int hj_ui_pay_activity_payment_new = 2130968709;
        public static final int hj_ui_pay_activity_payment_partner = 2130968710;
        public static final int hj_ui_pay_charge_divider = 2130968711;
        public static final int hj_ui_pay_charge_pack_view = 2130968712;
        public static final int hj_ui_pay_charge_type_layout = 2130968713;
        public static final int hj_ui_pay_charge_view = 2130968714;
        public static final int hj_ui_photo_source_choose = 2130968715;
        public static final int hj_ui_popup_tips = 2130968716;
        public static final int hj_ui_reprot_dialog = 2130968717;
        public static final int hj_ui_toast = 2130968718;
        public static final int hj_ui_top_bar = 2130968719;
        public static final int hj_ui_view_faceadapterview = 2130968720;
    }

    /**
     * Raw resources use type byte 0x06. blur is 2131099648 = 0x7F060000, entry 0.
     */
    public static final class raw {
        public static final int blur = 2131099648;
        public static final int emojidefault = 2131099649;
        public static final int bralefen_sdk = 2131099650;
    }

    /**
     * Strings use type byte 0x07. hj_ui_app_name is 2131165229 = 0x7F07002D, entry 45. Values are only
     * valid through Resources lookups in the same build. Don't persist them or send them across
     * processes, because a rebuild can renumber them. Like the other constants, they are inlined into
     * callers at compile time.
     */
    public static final class string {
        // pay: the payment screens' button and pay type names (0x4000 onwards)
        public static final int hj_ui_payment_submit = 0x7f074000;
        public static final int hj_ui_payment_type_ali = 0x7f074001;
        public static final int hj_ui_payment_type_wx = 0x7f074002;
        public static final int hj_ui_secret_pwd_error = 0x7f073000;
        public static final int hj_ui_secret_ticket = 0x7f073001;
        public static final int hj_ui_secret_enter = 0x7f073002;
        public static final int hj_ui_secret_request_send = 0x7f073003;
        public static final int hj_ui_app_name = 2131165229;
        public static final int hj_ui_chat_reply_hint = 2131165230;
        public static final int hj_ui_chat_send = 2131165231;
        public static final int hj_ui_chat_tip = 2131165232;
        public static final int hj_ui_common_cancel = 2131165233;
        public static final int hj_ui_common_delete = 2131165234;
        public static final int hj_ui_common_ok = 2131165235;
        public static final int hj_ui_farword_done = 2131165236;
        public static final int hj_ui_farword_success = 2131165237;
        public static final int hj_ui_focus_action = 2131165238;
        public static final int hj_ui_focus_cancel_success = 2131165239;
        public static final int hj_ui_focus_empty = 2131165240;
        public static final int hj_ui_focus_success = 2131165241;
        public static final int hj_ui_forward_failed = 2131165242;
        public static final int hj_ui_kick_success = 2131165243;
        /**
         * The index jumps from 59 to 130 here (0x3B to 0x82). Seventy entries sit in between and are
         * not listed in this class, so alphabetical neighbours are not numeric neighbours.
         */
        public static final int hj_ui_login_cancel = 2131165314;
        public static final int hj_ui_login_failed = 2131165315;
        public static final int hj_ui_login_failed_info_empty = 2131165316;
        public static final int hj_ui_login_ing = 2131165317;
        /**
         * Both network strings fall inside the contiguous run 0x82 to 0xB8. Inside this run,
         * consecutive names differ by exactly one. Even so, look each up by its own field, never by
         * offset.
         */
        public static final int hj_ui_network_3g = 2131165318;
        public static final int hj_ui_network_disabled = 2131165319;
        public static final int hj_ui_operate_failed = 2131165320;
        public static final int hj_ui_payment_balance_not_enough = 2131165321;
        /**
         * These payment entries keep their exact misspellings. The field name must match the resource
         * name character for character, or lookups by name will fail.
         */
        public static final int hj_ui_payment_charge_over_limit = 2131165322;
        public static final int hj_ui_payment_charge_partner_pay_info = 2131165323;
        public static final int hj_ui_payment_charge_pay_default_value = 2131165324;
        public static final int hj_ui_payment_charge_pay_empty_hint = 2131165325;
        public static final int hj_ui_payment_charge_pay_hint = 2131165326;
        public static final int hj_ui_payment_charge_pay_hjb_value = 2131165327;
        public static final int hj_ui_payment_charge_pay_info = 2131165328;
        public static final int hj_ui_payment_charge_pay_money_value = 2131165329;
        public static final int hj_ui_payment_exchange = 2131165330;
        public static final int hj_ui_payment_mine = 2131165331;
        public static final int hj_ui_payment_request_charge_info_failed = 2131165332;
        public static final int hj_ui_payment_request_goods_info_failed = 2131165333;
        public static final int hj_ui_payment_result_checking = 2131165334;
        public static final int hj_ui_payment_result_failure = 2131165335;
        public static final int hj_ui_payment_result_failure_content = 2131165336;
        public static final int hj_ui_payment_result_failure_title = 2131165337;
        public static final int hj_ui_payment_result_query_cancel = 2131165338;
        public static final int hj_ui_payment_result_query_ok = 2131165339;
        public static final int hj_ui_payment_result_query_title_weixin = 2131165340;
        public static final int hj_ui_payment_result_success = 2131165341;
        public static final int hj_ui_payment_title = 2131165342;
        public static final int hj_ui_plugin_download = 2131165343;
        public static final int hj_ui_plugin_download_background_tip = 2131165344;
        public static final int hj_ui_plugin_download_failed = 2131165345;
        public static final int hj_ui_plugin_load_failed = 2131165346;
        public static final int hj_ui_praise_done = 2131165347;
        public static final int hj_ui_red_package_conform_send = 2131165348;
        public static final int hj_ui_red_package_content_max_input = 2131165349;
        public static final int hj_ui_red_package_current_audience_number = 2131165350;
        public static final int hj_ui_red_package_current_hjd = 2131165351;
        public static final int hj_ui_red_package_hjd_max_send = 2131165352;
        public static final int hj_ui_red_package_hjd_too_less = 2131165353;
        public static final int hj_ui_red_package_input_hjd_count = 2131165354;
        public static final int hj_ui_red_package_input_hjd_number = 2131165355;
        public static final int hj_ui_red_package_input_red_package_number = 2131165356;
        public static final int hj_ui_red_package_red_package_bigger_than_zero = 2131165357;
        public static final int hj_ui_red_package_red_package_max = 2131165358;
        public static final int hj_ui_red_package_send_success = 2131165359;
        public static final int hj_ui_red_package_zero_hjd = 2131165360;
        public static final int hj_ui_red_packet_default_comment = 2131165361;
        /**
         * This string and the rest of the run stay contiguous through hj_ui_user_profile_focus_num,
         * which is 0x7F0700B8, entry 184.
         */
        public static final int hj_ui_sdk_not_initial = 2131165362;
        public static final int hj_ui_search_no_result = 2131165363;
        public static final int hj_ui_secret_hjd_balance = 2131165364;
        public static final int hj_ui_secret_input_num = 2131165365;
        public static final int hj_ui_secret_level = 2131165366;
        public static final int hj_ui_secret_pwd_content = 2131165367;
        public static final int hj_ui_secret_setting = 2131165368;
        public static final int hj_ui_share_failed = 2131165369;
        public static final int hj_ui_text_loading = 2131165370;
        public static final int hj_ui_text_loading_error = 2131165371;
        public static final int hj_ui_text_loading_later = 2131165372;
        public static final int hj_ui_text_loading_pull_up = 2131165373;
        public static final int hj_ui_text_loading_retry = 2131165374;
        public static final int hj_ui_traffic_cancel = 2131165375;
        public static final int hj_ui_traffic_download = 2131165376;
        public static final int hj_ui_traffic_download_background_running = 2131165377;
        public static final int hj_ui_traffic_ok = 2131165378;
        public static final int hj_ui_traffic_opt = 2131165379;
        public static final int hj_ui_traffic_prompt = 2131165380;
        public static final int hj_ui_traffic_warning = 2131165381;
        public static final int hj_ui_user_profile_fans_num = 2131165382;
        public static final int hj_ui_user_profile_focus_num = 2131165383;
        public static final int hj_ui_liveroom_close = 0x7f072001;
        public static final int hj_ui_liveroom_exit_full_screen = 0x7f072002;
        public static final int hj_ui_liveroom_follow = 0x7f072003;
        public static final int hj_ui_liveroom_full_screen = 0x7f072004;
        public static final int hj_ui_liveroom_kick = 0x7f072005;
        public static final int hj_ui_liveroom_praise = 0x7f072006;
        public static final int hj_ui_liveroom_gift = 0x7f074400;
        public static final int hj_ui_gift_recharge = 0x7f074401;
        public static final int hj_ui_gift_send = 0x7f074402;
        public static final int hj_ui_liveroom_report = 0x7f072007;
        public static final int hj_ui_liveroom_say = 0x7f07200d;
        public static final int hj_ui_liveroom_share = 0x7f07200e;
        public static final int hj_ui_liveroom_silence = 0x7f07200f;
    }

    /**
     * Styles use type byte 0x09. HjTopBarStyleDefault is 2131296422 = 0x7F0900A6, entry 166. It sorts
     * first because uppercase letters precede lowercase in the ordering.
     */
    public static final class style {
        public static final int HjTopBarStyleDefault = 2131296422;
        /**
         * The index jumps from 166 to 327 (0x147). The styles in between are not listed here, so IDs
         * can't be computed from position.
         */
        public static final int hj_ui_GrabPackageDialog = 2131296583;
        public static final int hj_ui_ToastTextAppearance = 2131296584;
        public static final int hj_ui_big_level_style = 2131296585;
        public static final int hj_ui_charge_pack_item_style = 2131296586;
        public static final int hj_ui_chatAnimation = 2131296587;
        public static final int hj_ui_chat_text_style = 2131296588;
        public static final int hj_ui_dialog_common_content_style = 2131296589;
        public static final int hj_ui_dialog_common_left_button_style = 2131296590;
        public static final int hj_ui_dialog_common_right_button_style = 2131296591;
        public static final int hj_ui_dialog_common_style = 2131296592;
        public static final int hj_ui_dialog_common_title_style = 2131296593;
        public static final int hj_ui_dialog_dim_style = 2131296594;
        public static final int hj_ui_dialog_popup_animation = 2131296595;
        public static final int hj_ui_dialog_popup_style = 2131296596;
        public static final int hj_ui_dialog_select_cancel = 2131296597;
        public static final int hj_ui_dialog_select_content = 2131296598;
        public static final int hj_ui_dialog_select_title = 2131296599;
        public static final int hj_ui_feed_subject_style = 2131296600;
        public static final int hj_ui_grabdialog_anim_style = 2131296601;
        public static final int hj_ui_live_top_text_style = 2131296602;
        public static final int hj_ui_small_level_style = 2131296603;
        public static final int hj_ui_text_style_grey_normal = 2131296604;
        public static final int hj_ui_text_style_grey_normal_new = 2131296605;
        public static final int hj_ui_widget_DiscreteSeekBar = 2131296606;
        public static final int hj_ui_widget_DiscreteSeekBar_Indicator_TextAppearance = 2131296607;
    }

    /**
     * Ids of the SDK's base layouts (new entries 0x1c00 onwards, livecore's range).
     */
    public static final class id {
        // redpacket: the red packet dialogs and their views (0x4800 onwards)
        public static final int head_tv_username = 0x7f0e4800;
        public static final int head_tv_desc = 0x7f0e4801;
        public static final int head_num = 0x7f0e4802;
        public static final int head_huajiaodou = 0x7f0e4803;
        public static final int tv_luck_icon = 0x7f0e4804;
        public static final int user_head = 0x7f0e4805;
        public static final int tv_num = 0x7f0e4806;
        public static final int tv_username = 0x7f0e4807;
        public static final int head_title = 0x7f0e4808;
        public static final int tv_close = 0x7f0e4809;
        public static final int lv_grab_result = 0x7f0e480a;
        public static final int hs_title = 0x7f0e480b;
        public static final int vp_stars = 0x7f0e480c;
        public static final int img_header = 0x7f0e480d;
        public static final int tv_name = 0x7f0e480e;
        public static final int tv_account = 0x7f0e480f;
        public static final int tv_recharge = 0x7f0e4810;
        public static final int edit_content = 0x7f0e4811;
        public static final int edit_num = 0x7f0e4812;
        public static final int edit_packet_num = 0x7f0e4813;
        public static final int tv_tip_packet_limits = 0x7f0e4814;
        public static final int layout_red_packet_number = 0x7f0e4815;
        public static final int tv_live_hour_people_num = 0x7f0e4816;
        public static final int layout_account = 0x7f0e4817;
        // pay: the payment screens and their views (0x4000 onwards)
        public static final int payment_top_bar = 0x7f0e4000;
        public static final int payment_total_tv = 0x7f0e4001;
        public static final int custom_charge_view = 0x7f0e4002;
        public static final int charge_submit_btn = 0x7f0e4003;
        public static final int charge_pack_0 = 0x7f0e4004;
        public static final int charge_pack_1 = 0x7f0e4005;
        public static final int charge_pack_2 = 0x7f0e4006;
        public static final int charge_pack_3 = 0x7f0e4007;
        public static final int charge_pack_4 = 0x7f0e4008;
        public static final int charge_type_ali = 0x7f0e4009;
        public static final int charge_type_wx = 0x7f0e400a;
        public static final int txt_charge_pay_info = 0x7f0e400b;
        public static final int charge_pack_value = 0x7f0e400c;
        public static final int charge_pack_rmb = 0x7f0e400d;
        public static final int charge_type_icon = 0x7f0e400e;
        public static final int charge_type_radio = 0x7f0e400f;
        public static final int charge_type_name = 0x7f0e4010;
        public static final int charge_value = 0x7f0e4011;
        public static final int charge_rmb = 0x7f0e4012;
        public static final int layout_root = 0x7f0e3050;
        public static final int tv_level_five = 0x7f0e3051;
        public static final int tv_level_ten = 0x7f0e3052;
        public static final int tv_level_fifteen = 0x7f0e3053;
        public static final int tv_level_twenty = 0x7f0e3054;
        public static final int tv_sure = 0x7f0e3055;
        public static final int edit_price = 0x7f0e3056;
        public static final int secret_live_view = 0x7f0e3000;
        public static final int secret_tip = 0x7f0e3001;
        public static final int secret_password = 0x7f0e3002;
        public static final int secret_enter = 0x7f0e3003;
        public static final int secret_request_text = 0x7f0e3004;
        public static final int secret_request_num = 0x7f0e3005;
        public static final int secret_request_send = 0x7f0e3006;
        public static final int blank = 0x7f0e3400;
        public static final int btn_face = 0x7f0e3401;
        public static final int btn_send = 0x7f0e3402;
        public static final int btn_text_ctrl = 0x7f0e3403;
        public static final int detail_edit_input = 0x7f0e3404;
        public static final int detail_edit_praise = 0x7f0e3405;
        public static final int detail_edit_share = 0x7f0e3406;
        public static final int detail_layout = 0x7f0e3407;
        public static final int edit = 0x7f0e3408;
        public static final int emoji_pager = 0x7f0e3409;
        public static final int emoji_viewpager = 0x7f0e340a;
        public static final int fly_anim_avatar = 0x7f0e340b;
        public static final int fly_anim_right_star_iv = 0x7f0e340c;
        public static final int fly_anim_top_star_iv = 0x7f0e340d;
        public static final int fly_anim_username = 0x7f0e340e;
        public static final int fly_anim_value = 0x7f0e340f;
        public static final int fly_level_view = 0x7f0e3410;
        public static final int indicator = 0x7f0e3411;
        public static final int tool_layout = 0x7f0e3412;
        public static final int view_disable = 0x7f0e3413;
        public static final int fly_view_1 = 0x7f0e3414;
        public static final int fly_view_2 = 0x7f0e3415;
        public static final int car_in_view = 0x7f0e4400;
        public static final int car_shake_view = 0x7f0e4401;
        public static final int car_out_view = 0x7f0e4402;
        public static final int car_shake_container = 0x7f0e4403;
        public static final int car_wheel_view = 0x7f0e4404;
        public static final int qiubite = 0x7f0e4405;
        public static final int arrow = 0x7f0e4406;
        public static final int heart = 0x7f0e4407;
        public static final int smoke = 0x7f0e4408;
        public static final int flower = 0x7f0e4409;
        public static final int effect_gift_title = 0x7f0e440a;
        public static final int big_gift_title = 0x7f0e440b;
        public static final int big_gift_image = 0x7f0e440c;
        public static final int layout_recharge = 0x7f0e440d;
        public static final int tv_text_num = 0x7f0e440e;
        public static final int gift_pager_view = 0x7f0e440f;
        public static final int tv_send = 0x7f0e4410;
        public static final int circle_burst_view = 0x7f0e4411;
        public static final int btn_gift = 0x7f0e4412;
        public static final int gift_view = 0x7f0e4413;
        public static final int gift_record_view = 0x7f0e4414;
        public static final int big_gift_view = 0x7f0e4415;
        public static final int effect_gift_view = 0x7f0e4416;
        public static final int notice_anim_view = 0x7f0e4417;
        public static final int tuhao_enter_view = 0x7f0e4418;
        public static final int vote_surface = 0x7f0e2039;
        public static final int message = 0x7f0e1c00;
        public static final int actionbar_view_layout = 0x7f0e1c10;
        public static final int activity_webview_error = 0x7f0e1c11;
        public static final int activity_webview_loading = 0x7f0e1c12;
        public static final int black_loading_text = 0x7f0e1c13;
        public static final int btn_cancel = 0x7f0e1c14;
        public static final int btn_confirm = 0x7f0e1c15;
        public static final int dlg_text_info = 0x7f0e1c16;
        public static final int empty_iv = 0x7f0e1c17;
        public static final int empty_text = 0x7f0e1c18;
        public static final int error_iv = 0x7f0e1c19;
        public static final int error_tv = 0x7f0e1c1a;
        public static final int img_loading = 0x7f0e1c1b;
        public static final int img_normal = 0x7f0e1c1c;
        public static final int img_ready = 0x7f0e1c1d;
        public static final int img_refresh = 0x7f0e1c1e;
        public static final int jump_btn = 0x7f0e1c1f;
        public static final int layout_bg = 0x7f0e1c20;
        public static final int layout_camera = 0x7f0e1c21;
        public static final int layout_cancel = 0x7f0e1c22;
        public static final int layout_menu = 0x7f0e1c23;
        public static final int layout_pick = 0x7f0e1c24;
        public static final int layout_tips = 0x7f0e1c25;
        public static final int loading_progressbar = 0x7f0e1c26;
        public static final int login_loading = 0x7f0e1c27;
        public static final int refresh_btn = 0x7f0e1c28;
        public static final int report_1 = 0x7f0e1c29;
        public static final int report_2 = 0x7f0e1c2a;
        public static final int report_3 = 0x7f0e1c2b;
        public static final int report_4 = 0x7f0e1c2c;
        public static final int report_5 = 0x7f0e1c2d;
        public static final int report_cancel = 0x7f0e1c2e;
        public static final int report_layout = 0x7f0e1c2f;
        public static final int top_bar = 0x7f0e1c30;
        public static final int top_bar_center_top_tv = 0x7f0e1c31;
        public static final int top_bar_left_btn = 0x7f0e1c32;
        public static final int top_bar_right_btn = 0x7f0e1c33;
        public static final int tv_cancel = 0x7f0e1c34;
        public static final int tv_content = 0x7f0e1c35;
        public static final int tv_ok = 0x7f0e1c36;
        public static final int tv_separate = 0x7f0e1c37;
        public static final int tv_status = 0x7f0e1c38;
        public static final int tv_tips = 0x7f0e1c39;
        public static final int tv_title = 0x7f0e1c3a;
        public static final int txt_content = 0x7f0e1c3b;
        public static final int txt_title = 0x7f0e1c3c;
        public static final int user_agreen_webview = 0x7f0e1c3d;
        public static final int view_bottom = 0x7f0e1c3e;
        public static final int audience_list = 0x7f0e2000;
        public static final int black_tv = 0x7f0e2001;
        public static final int btn_praise = 0x7f0e2002;
        public static final int btn_share = 0x7f0e2003;
        public static final int fans_num_tv = 0x7f0e2004;
        public static final int fg_liveinteract = 0x7f0e2005;
        public static final int fg_liveplay = 0x7f0e2006;
        public static final int gl2_video_view = 0x7f0e2007;
        public static final int gradual_list = 0x7f0e2008;
        public static final int host_location_tv = 0x7f0e2009;
        public static final int image_bg = 0x7f0e200a;
        public static final int img_header_guard = 0x7f0e200b;
        public static final int img_huajiaodou = 0x7f0e200c;
        public static final int img_icon = 0x7f0e200d;
        public static final int img_sex = 0x7f0e200e;
        public static final int incom_num = 0x7f0e200f;
        public static final int kick_tv = 0x7f0e2010;
        public static final int landspace_btn_in = 0x7f0e2011;
        public static final int landspace_btn_out = 0x7f0e2012;
        public static final int layout_bottom = 0x7f0e2013;
        public static final int layout_chat = 0x7f0e2014;
        public static final int layout_close = 0x7f0e2015;
        public static final int layout_edit = 0x7f0e2016;
        public static final int layout_gift_say_container = 0x7f0e2017;
        public static final int layout_guard = 0x7f0e2018;
        public static final int layout_income = 0x7f0e2019;
        public static final int layout_location = 0x7f0e201a;
        public static final int layout_phone_model = 0x7f0e201b;
        public static final int layout_user = 0x7f0e201c;
        public static final int live_host = 0x7f0e201d;
        public static final int root_layout = 0x7f0e2025;
        public static final int signature_tv = 0x7f0e2026;
        public static final int silence_tv = 0x7f0e2027;
        public static final int text_bralefen_tips = 0x7f0e2028;
        public static final int text_host_follow = 0x7f0e2029;
        public static final int text_host_icon = 0x7f0e202a;
        public static final int text_host_time = 0x7f0e202b;
        public static final int text_praise_num = 0x7f0e202c;
        public static final int tv_focus_num = 0x7f0e202d;
        public static final int tv_income_pop = 0x7f0e202e;
        public static final int tv_phone_model = 0x7f0e202f;
        public static final int tv_report = 0x7f0e2030;
        public static final int tv_say = 0x7f0e2031;
        public static final int tv_user_id = 0x7f0e2032;
        public static final int unread_tip = 0x7f0e2033;
        public static final int user_head_iv = 0x7f0e2034;
        public static final int user_iv = 0x7f0e2035;
        public static final int user_level_view = 0x7f0e2036;
        public static final int username_tv = 0x7f0e2037;
        public static final int video_layout = 0x7f0e2038;
        // im: the face panel (0x2400 onwards)
        public static final int chat_enjimotion_viewpager = 0x7f0e2400;
        public static final int chat_enjimotion_viewpager_coucor = 0x7f0e2401;
        public static final int chat_enjimotion_viewpager_tab = 0x7f0e2402;
        public static final int face_imageview = 0x7f0e2403;
        public static final int face_imageview_vip = 0x7f0e2404;
        public static final int face_layout = 0x7f0e2405;
    }

    /**
     * Attributes of the SDK's views (new entries 0x1c00 onwards, livecore's range; ascending in
     * name order, so each styleable array below is sorted).
     */
    public static final class attr {
        public static final int hjBackground = 0x7f011c00;
        public static final int hjHeight = 0x7f011c01;
        public static final int hjIconDrawable = 0x7f011c02;
        public static final int hjIconHeight = 0x7f011c03;
        public static final int hjIconWidth = 0x7f011c04;
        public static final int hjTextColor = 0x7f011c05;
        public static final int hjTextSize = 0x7f011c06;
        public static final int hjTopBarStyle = 0x7f011c07;
        public static final int hj_ui_viewtype = 0x7f012400;
        public static final int hj_ui_emojiconSize = 0x7f013400;
        public static final int hj_ui_emojiconTextStart = 0x7f013401;
        public static final int hj_ui_emojiconTextLength = 0x7f013402;
        public static final int hj_ui_payCheck = 0x7f014000;
        public static final int hj_ui_payIcon = 0x7f014001;
        public static final int hj_ui_payName = 0x7f014002;
    }

    public static final class styleable {
        public static final int[] HjTopBar = {
            0x7f011c00,
            0x7f011c01,
            0x7f011c02,
            0x7f011c03,
            0x7f011c04,
            0x7f011c05,
            0x7f011c06,
        };
        public static final int HjTopBar_hjBackground = 0;
        public static final int HjTopBar_hjHeight = 1;
        public static final int HjTopBar_hjIconDrawable = 2;
        public static final int HjTopBar_hjIconHeight = 3;
        public static final int HjTopBar_hjIconWidth = 4;
        public static final int HjTopBar_hjTextColor = 5;
        public static final int HjTopBar_hjTextSize = 6;
        public static final int[] hj_ui_FaceView = {
            0x7f012400,
        };
        public static final int hj_ui_FaceView_hj_ui_viewtype = 0;
        public static final int[] hj_ui_Emojicon = {
            0x7f013400,
            0x7f013401,
            0x7f013402,
        };
        public static final int hj_ui_Emojicon_hj_ui_emojiconSize = 0;
        public static final int hj_ui_Emojicon_hj_ui_emojiconTextStart = 1;
        public static final int hj_ui_Emojicon_hj_ui_emojiconTextLength = 2;
        public static final int[] hj_ui_PayChargeType = {
            0x7f014000,
            0x7f014001,
            0x7f014002,
        };
        public static final int hj_ui_PayChargeType_hj_ui_payCheck = 0;
        public static final int hj_ui_PayChargeType_hj_ui_payIcon = 1;
        public static final int hj_ui_PayChargeType_hj_ui_payName = 2;
    }

    /**
     * Colours the SDK's views use, with the values the app's R gives them.
     */
    public static final class color {
        public static final int hj_ui_record_progress_normal = 2131558507;
        public static final int hj_ui_transparent = 2131558524;
        public static final int hj_ui_chat_bar_back_color = 0x7f0d0046;
        public static final int hj_ui_alpha80_white = 0x7f0d0040;
        public static final int hj_ui_chat_yellow = 0x7f0d004a;
        public static final int hj_ui_layer_color_10 = 0x7f0d0063;
        public static final int hj_ui_red_packet_tab_selected = 0x7f0d006d;
        public static final int hj_ui_red_packet_tab_selector = 0x7f0d00cf;
    }

    /**
     * Sizes the SDK's views use, with the values the app's R gives them.
     */
    public static final class dimen {
        public static final int hj_ui_edit_input_height = 0x7f08009d;
        public static final int hj_ui_emojicon_pager_height = 0x7f08009e;
        public static final int hj_ui_gift_bottom_bar_height = 0x7f0800a1;
        public static final int hj_ui_gift_indicator_height = 0x7f0800a2;
        public static final int hj_ui_gift_top_padding_height = 0x7f0800a3;
        public static final int hj_ui_live_interact_effect_car_shake_margin_top = 0x7f0800ae;
        public static final int hj_ui_live_interact_effect_title_margin_top = 0x7f0800af;
        public static final int hj_ui_live_interact_effect_title_total_padding = 0x7f0800b0;
    }

    /**
     * Animations the SDK's views use, with the values the app's R gives them.
     */
    public static final class anim {
        public static final int hj_ui_header_anim_purple = 2131034130;
        public static final int hj_ui_login_loading = 2131034131;
    }

}
