package com.qihoo360.videosdk;

/**
 * Holds the string resource IDs. Capitalised names such as Downloading sort first, which is why
 * its ID, 2131165197, is the lowest here.
 */
public final class R$string {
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
