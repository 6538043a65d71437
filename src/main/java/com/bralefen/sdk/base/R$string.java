package com.bralefen.sdk.base;

/**
 * Strings use type byte 0x07. hj_ui_app_name is 2131165229 = 0x7F07002D, entry 45. Values are only
 * valid through Resources lookups in the same build. Don't persist them or send them across
 * processes, because a rebuild can renumber them. Like the other constants, they are inlined into
 * callers at compile time.
 */
public final class R$string {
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
}
