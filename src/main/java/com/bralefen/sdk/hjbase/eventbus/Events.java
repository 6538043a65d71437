package com.bralefen.sdk.hjbase.eventbus;

/**
 * event type
 */
public final class Events {

    /**
     * These strings are event keys; renaming a value changes what gets reported, so change the
     * constant's name, never its text.
     */
    public static final String ADS_CLICK = "ads_click";
    public static final String COVER_CLICK = "cover_pic_clicked";
    public static final String CLICK_NO_NEW_HINT = "click_no_new_hint";
    public static final String CLICK_NO_LIVE_HINT = "click_no_live_hint";
    public static final String CLICK_TODAY_USER_HINT = "click_today_user_hint";
    public static final String ONE_SHARE_DIALOG_DISPLAY = "one_share_dialog_display";
    public static final String ONE_SHARE_DIALOG_CLICK = "one_share_dialog_click";

    /**
     * These four have package access, so only code in this package can refer to them.
     */
    static final String TOPIC_CLICK = "topic_click";
    static final String TOPIC_LIVINGPICKCOVER_CLICK = "topic_livingpickcover_click";
    static final String REWARD_TOPIC_CLICK = "reward_topic_click";
    static final String NORMAL_TOPIC_CLICK = "normal_topic_click";



    /**
     * These values are plain action words; FEED_LIST_ACTION below is filled with a type such as
     * these, giving for example "feed_list_action_praise".
     */
    public static final String FEED_ACTION_PRAISE = "praise";
    public static final String FEED_ACTION_COMMENT = "comment";
    public static final String FEED_ACTION_FORWARD = "forward";

    // share
    public static final String SHARE_CONTENT_EVENT = "share_content_event";
    public static final String LIVINGPREPARE_SHARE_CONTENT_EVENT = "livingprepare_share_content_event";
    public static final String RECORD_FEIPING_SEND = "record_feiping_send";

    //主播点击飞屏入口
    public static final String RECORD_HOST_CLICK_FEIPING = "record_host_click_feiping";
    //观众点击飞屏入口
    public static final String RECORD_VIEWER_CLICK_FEIPING = "record_viewer_click_feiping";
    //拉黑
    public static final String RECORD_ADD_BLACKLIST = "record_add_blacklist";
    //评论屏蔽
    public static final String RECORD_COMMENTS_BLOCK = "record_comments_block";

    /**
     * Not final: any class can reassign these at run time, and they are read on each use rather
     * than inlined at compile time.
     */
    public static String WATCH_SHARE_CLICK = "watch_share_click";
    public static String SHARE_COPY_LINK = "share_copy_link";
    /**
     * The value reads "sharep_forward", not "share_forward"; anything keyed on the text must use
     * it exactly as written.
     */
    public static String SHARE_FORWARD = "sharep_forward";
    public static String VIDEO_OVER_SHARE = "video_over_share";
    public static String SHARE_OTHER_PERSON = "share_other_person";
    public static String ME_SHARE = "me_share";

    public static final String SHARE_EVENT = "share_event";
    public static final String FOCUSE_EVENT = "focuse_event";
    public static final String CANCEL_FOCUSE_EVENT = "cancel_focuse_event";
    public static final String ENTER_IMAGE_EVENT = "enter_image_event";
    public static final String ENTER_VIDEO_EVENT = "enter_video_event";
    /**
     * The constant is spelled SUCESS but the value is "live_play_success_event"; other SUCESS
     * names below follow the same pattern.
     */
    public static final String LIVE_PLAY_SUCESS_EVENT = "live_play_success_event";
    //push
    public static final String RECEIVE_NOTIFICATION = "receive_notification";
    public static final String DISPLAY_NOTIFICATION = "display_notification";

    //login
    public static final String LOGIN_REGISTER_CLICK = "login_register_click";
    public static final String LOGIN_CLICK_QIHOO = "login_click_qihoo";
    public static final String LOGIN_CLICK_WEIBO = "login_click_weibo";
    public static final String LOGIN_CLICK_QQ = "login_click_qq";
    public static final String LOGIN_CLICK_WEIXIN = "login_click_weixin";
    public static final String LOGIN_CLICK_PHONE = "login_click_phone";
    public static final String LOGIN_CLICK_SMS = "login_click_sms";
    public static final String LOGIN_CLICK_OTHER = "login_click_other";
    public static final String SMS_LOGIN_SUCESS = "sms_login_success";
    public static final String ENTER_LOGIN_REGISTER_ACTIVITY = "enter_login_register_activity";
    public static final String ENTER_FORGET_PWD_ACTIVITY = "enter_forget_pwd_activity";
    // 注册成功，激活成功
    public static final String ACTIVE_SUCESS = "active_success_%s";
    public static final String ENTER_LOGIN_ACTIVITY = "enter_login_activity";
    public static final String ENTER_REGISTER_ACTIVITY = "enter_register_activity";
    public static final String RESET_PWD_SUCESS = "reset_pwd_success";
    public static final String ENTER_SMS_LOGIN_ACTIVITY = "enter_sms_login_activity";
    /**
     * Also a format pattern; sending it unformatted reports the literal "%s".
     */
    public static final String LOGIN_SUCESS = "login_success_%s";
    public static final String ENTER_VALIDATE_CODE_ACTIVITY = "enter_validate_code_activity";

    public static final String ENTER_FROM_NOTIFICATION = "enter_from_notification";

    public static final String ENTER_VIDEO_PUBLISH = "enter_video_publish";
    public static final String VIDEO_PUBLISH_CANCEL = "video_publish_cancel";
    public static final String VIDEO_PUBLISH_CLICK = "video_publish_click";

    // 评论列表动作(评论，赞 ，转发）
    // 格式有 eventType = String.format(FEED_LIST_ACTION, type)
    public static final String FEED_LIST_ACTION = "feed_list_action_%s";

    // 直播准备页主界面的点击 事件
    public static final String VIDEO_PREPARE_HEADER_CLICK = "video_prepare_header_click";
    public static final String VIDEO_PREPARE_CAMERA_CLICK = "video_prepare_camera_click";
    public static final String VIDEO_PREPARE_COVER_CLICK = "video_prepare_cover_click";
    public static final String VIDEO_PREPARE_START_LIVE_COVER = "video_prepare_start_live_cover";
    public static final String VIDEO_PREPARE_EDIT_COVER = "video_prepare_edit_cover";
    public static final String VIDEO_PREPARE_GALLERY_CLICK = "video_prepare_gallery_click";

    public static final String LIVING_WATCH_TIME_EVENT = "living_watch_time_event";
    public static final String REPLAY_WATCH_TIME_EVENT = "replay_watch_time_event";
    public static final String REPLAY_SUCESS_EVENT = "replay_success_event";
    /**
     * Not final, like the other non-final fields in this class.
     */
    public static String SHARE_CONTENT_SUCESS = "share_content_success";
    public static String SHARE_CONTENT_FAILED = "share_content_failed";
    public static String SHARE_CONTENT_CANCEL = "share_content_cancel";

    public static String LIVE_HUODONGBIAO = "live_huodongbiao";
    public static String EXPLORE_SEE_ALL = "explore_see_all";
    public static String EXPLORE_ADD_FRIENDS = "explore_add_friends";
    // wallet
    public static String ME_WITHDRAW = "me_withdraw";
    public static String SETTING_WITHDRAW = "setting_withdraw";

    public static String HOME_RANKING_CLICK = "home_ranking_click";
    public static String EXPLORE_RANKING_CLICK = "explore_ranking_click";

    public static String LIVE_CLOSE_CLICK = "live_close_click";
    public static String LIVE_CLOSE_CONFIRM = "live_close_confirm";
    public static String LIVE_CLOSE_CANCEL = "live_close_cancel";
    public static String LIVE_CLOSE_SHARE_WEIBO = "live_close_share_weibo";
    public static String LIVE_CLOSE_SHARE_WEIXIN = "live_close_share_weixin";
    public static String LIVE_CLOSE_SHARE_WEIXIN_CIRCLE = "live_close_share_weixin_circle";
    public static String LIVE_CLOSE_SHARE_QQZONE = "live_close_share_qqzone";
    public static String LIVE_CLOSE_SHARE_QQ = "live_close_share_qq";


    // picture
    public static final String ENTER_PIC_CREATE = "enter_pic_create";
    public static final String SEND_PIC_CANCEL = "send_pic_cancel";
    public static final String SEND_PIC_CLICK = "send_pic_click";


    //主页 5个tab的点击
    public static final String HOME_TAB_CLICK = "home_tab_click";
    public static final String HOME_HOME_CLICK = "home_home_click";
    public static final String HOME_SEND_CLICK = "home_send_click";
    public static final String HOME_MSG_CLICK = "home_msg_click";
    public static final String HOME_ME_CLICK = "home_me_click";
    public static final String HOME_EXPLORE_CLICK = "home_explore_click";

    // live
    public static final String HOME_SEND_LIVE_CLICK = "home_send_live_click";
    public static final String HOME_SEND_VIDEO_CLICK = "home_send_video_click";
    public static final String HOME_SEND_PIC_CLICK = "home_send_pic_click";

    // message center
    public static final String ENTER_MSG_COMMENT = "enter_msg_comment";
    public static final String ENTER_MSG_NEW_FANS = "enter_msg_new_fans";
    public static final String ENTER_MSG_NOTIFICATION = "enter_msg_notification";
    // praise in live room
    public static final String LIVING_CLICK_PRAISE = "living_click_praise";



    /**
     * These three ints share no type with the string keys; their meaning rests only on their
     * distinct values 1, 2 and 3.
     */
    public static final int MESSAGER_RECEIVED = 1;
    public static final int MESSAGER_CLICKED = 2;
    public static final int MESSAGER_SHOWED = 3;

    //直播间里发送消息
    public static final String LIVE_MESSAGE_RECEIVED = "live_message_received";
    public static final String LIVE_MESSAGE_DISPLAYED = "live_message_displayed";
    public static final String LIVE_MESSAGE_LIVE_ID = "live_message_live_id";


    // 邀请码相关
    public static String INVITE_SHARE_WEIBO = "invite_share_weibo";
    public static String INVITE_SHARE_WEIXIN = "invite_share_weixin";
    public static String INVITE_SHARE_CIRCLE = "invite_share_circle";
    public static String INVITE_SHARE_QQ = "invite_share_qq";
    public static String INVITE_SHARE_QZONE = "invite_share_qzone";

    public static String INVITE_CODE_CONFIRM = "invite_code_confirm";
    public static String INVITE_CODE_CONFIRM_SUC = "invite_code_confirm_suc";
    public static String INVITE_CODE_CANCEL = "invite_code_cancel";
    /**
     * Spelled "readpacket" in both name and value, unlike the "redpacket" keys below.
     */
    public static String LIVE_READPACKET_CLICK="live_readpacket_click";

    public static final String LIVE_PLAY_START_TIMECOST = "live_play_start_timecost";
    //回看紅包相关
    public static String WATCHES_REDPACKET_SUCCESS="watches_redpacket_success";
    public static String WATCHES_REDPACKET_FAILURE="watches_redpacket_failure";
}
