/*
 * Collects the event-name strings, int codes and enums kept in the eventbus package, so that code
 * raising an event and code reacting to it can use the same key. Most keys are plain literals. A
 * few are String.format templates with one %s slot. The nested classes build theirs by joining a
 * private prefix to a suffix. Several fields are public static but not final, so their value is
 * read at run time instead of being copied into callers. The enums give closed sets of payment
 * channels, payment outcomes and video sources.
 */
package com.bralefen.sdk.hjbase.eventbus;

/**
 * event type
 */
public final class Events {

    /**
     * A public static final String with a literal initializer is a compile-time constant, so javac
     * copies its value into every class that reads it. Changing a value here therefore takes
     * effect only after those callers are recompiled too.
     */
    public static final String ADS_CLICK = "ads_click";
    public static final String COVER_CLICK = "cover_pic_clicked";
    public static final String CLICK_NO_NEW_HINT = "click_no_new_hint";
    public static final String CLICK_NO_LIVE_HINT = "click_no_live_hint";
    public static final String CLICK_TODAY_USER_HINT = "click_today_user_hint";
    public static final String ONE_SHARE_DIALOG_DISPLAY = "one_share_dialog_display";
    public static final String ONE_SHARE_DIALOG_CLICK = "one_share_dialog_click";

    /**
     * These four have no access modifier, so only classes inside com.bralefen.sdk.hjbase.eventbus
     * can reference them; code in any other package cannot.
     */
    static final String TOPIC_CLICK = "topic_click";
    static final String TOPIC_LIVINGPICKCOVER_CLICK = "topic_livingpickcover_click";
    static final String REWARD_TOPIC_CLICK = "reward_topic_click";
    static final String NORMAL_TOPIC_CLICK = "normal_topic_click";



    /**
     * Bare single words with no prefix, unlike the other keys. They match the three actions listed
     * beside FEED_LIST_ACTION and can serve as its %s argument.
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
     * Declared without final, so these are not compile-time constants. Each read fetches the
     * current field value at run time, any code can reassign it, and a field like this cannot
     * appear as a case label in a switch on strings.
     */
    public static String WATCH_SHARE_CLICK = "watch_share_click";
    public static String SHARE_COPY_LINK = "share_copy_link";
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
     * The values here and in the other SUCESS-named fields are spelled "success", even though the
     * constant names read SUCESS. Any code that matches on the raw string must use the value, not
     * the name.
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
     * Same one-slot template as ACTIVE_SUCESS: formatting it with "weibo" yields
     * "login_success_weibo". An extra argument is ignored. Calling String.format with no argument
     * throws MissingFormatArgumentException.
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
     * The success, failure and cancel outcomes of sharing are three separate keys, not one key
     * plus a status value. Like the other non-final fields, they are resolved at run time.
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
    /**
     * Each share target on the close screen has its own key, so supporting another target needs
     * another field rather than a parameter.
     */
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
     * These are int codes, not strings, with the distinct values 1, 2 and 3. They cannot stand in
     * where a string event name is expected, and any new code should take an unused number to stay
     * distinct.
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
    public static String LIVE_READPACKET_CLICK="live_readpacket_click";

    public static final String LIVE_PLAY_START_TIMECOST = "live_play_start_timecost";
    //回看紅包相关
    public static String WATCHES_REDPACKET_SUCCESS="watches_redpacket_success";
    public static String WATCHES_REDPACKET_FAILURE="watches_redpacket_failure";

    /**
     * Each key is DETAIL_PRE_FIX plus a suffix. Both parts are final literals, so the sum is
     * itself a compile-time constant; for example, DETAIL_ENTER_EVENT is "detail_enter_event". The
     * prefix is private, so outside code sees only the finished keys.
     */
    public static class Detail {

        private static final String DETAIL_PRE_FIX = "detail_";
        public static final String DETAIL_ENTER_EVENT = DETAIL_PRE_FIX + "enter_event";
        public static final String DETAIL_BOTTOM_PRAISE_EVENT = DETAIL_PRE_FIX + "bottom_praise_event";
        public static final String DETAIL_BOTTOM_COMMENT_EVENT = DETAIL_PRE_FIX + "bottom_comment_event";
        public static final String DETAIL_BOTTOM_SHARE_EVENT = DETAIL_PRE_FIX + "bottom_share_event";
        public static final String DETAIL_TOP_PRAISE_EVENT = DETAIL_PRE_FIX + "top_praise_event";
        public static final String DETAIL_TOP_COMMENT_EVENT = DETAIL_PRE_FIX + "top_comment_event";
        public static final String DETAIL_TOP_SHARE_EVENT = DETAIL_PRE_FIX + "top_share_event";

    }

    /**
     * Keys are built like those in Detail, from the private prefix "audience_gift_". For example,
     * AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP becomes "audience_gift_redpacket_send_for_group".
     */
    public static class Gift {

        private static final String GIFT_PRE_FIX = "audience_gift_";
        //发背包礼物
        public static final String AUDIENCE_GIFT_SEND_CLICK = GIFT_PRE_FIX + "send_click";
        public static final String AUDIENCE_GIFT_SEND_SUCCESS = GIFT_PRE_FIX + "send_success";
        //发爆炸礼物
        public static final String AUDIENCE_GIFT_SEND_BURST_CLICK = GIFT_PRE_FIX + "send_burst_click";
        //点击送红包礼物
        public static final String AUDIENCE_GIFT_REDPACKET_CLICK = GIFT_PRE_FIX + "redpacket_click";
        //发送红包
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP = GIFT_PRE_FIX + "redpacket_send_for_group";
        /**
         * Sending a red packet to the group gets three keys: the attempt above, then success and
         * no_enough here. The anchor variants below mirror this same set.
         */
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP_SUCCESS = GIFT_PRE_FIX + "redpacket_send_for_group_success";
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP_NO_ENOUGH = GIFT_PRE_FIX + "redpacket_send_for_group_no_enough";
        //发送成功
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_SUCCESS = GIFT_PRE_FIX + "redpacket_send_success";
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_ANCHOR = GIFT_PRE_FIX + "redpacket_send_for_anchor";
        /**
         * The value ends in "redpacket_send_for_anchor_success" and spells anchor like its
         * neighbours, even though the field name reads AUCHOR.
         */
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_AUCHOR_SUCCESS = GIFT_PRE_FIX + "redpacket_send_for_anchor_success";
        public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_ANCHOR_NO_ENOUGH = GIFT_PRE_FIX + "redpacket_send_for_anchor_no_enough";


        //秘币不足弹窗
        public static final String AUDIENCE_GIFT_SHOW_NO_ENOUGH_DIALOG = GIFT_PRE_FIX + "show_no_enough_dialog";

    }

    /**
     * Live, LivePlay and Replay each hold a single non-final timing key. They are grouped by
     * screen, and none of them shares a prefix constant.
     */
    public static class Live {

        public static String LIVE_LIVE_TIME = "live_live_time";

    }

    public static class LivePlay {
        public static String LIVEPLAY_WATCH_TIME = "liveplay_watch_time";
    }

    /**
     * Keys are built from the private prefix "payment_", so PAYMENT_ENTER is "payment_enter" and
     * PAYMENT_RESULT is "payment_result".
     */
    public static class Payment {
        private static final String PAYMENT_PRE_FIX = "payment_";
        public static final String PAYMENT_ENTER = PAYMENT_PRE_FIX + "enter";
        public static final String PAYMENT_BTN_CLICK = PAYMENT_PRE_FIX + "btn_click";
        public static final String PAYMENT_RESULT = PAYMENT_PRE_FIX + "result";
        //秘币不足弹窗
        public static final String PAYMENT_NO_ENOUGH_DIALOG_CANCEL_CLICK = PAYMENT_PRE_FIX + "no_enough_dialog_cancel_click";
        public static final String PAYMENT_NO_ENOUGH_DIALOG_RECHARGE_CLICK = PAYMENT_PRE_FIX + "no_enough_dialog_recharge_click";

        /**
         * This is written as a full literal rather than as PAYMENT_PRE_FIX plus a suffix, though
         * the resulting text has the same shape. It is not final, so unlike its siblings it is not
         * inlined into callers.
         */
        public static String PAYMENT_EVENT = "payment_event";

    }

    /**
     * name() returns the constant's spelling, for example "ALIPAY". ordinal() follows declaration
     * order, so inserting or reordering values changes the ordinal of every later constant and of
     * anything that stored it.
     */
    public enum PaymentChannel {
        ALIPAY, WEIXIN
    }

    /**
     * There are four outcomes. PROCESSING and CANCEL are separate from SUCCESS and FAIL, so a
     * switch that handles only success and failure leaves two states unhandled.
     */
    public enum PaymentStatus {
        SUCCESS, PROCESSING,FAIL,CANCEL
    }

    /**
     * Unlike Detail, Gift and Payment, these keys are fully spelled literals with no shared prefix
     * field. Renaming one means editing its string directly, and all of them are final
     * compile-time constants.
     */
    public static class Record {
        // 进入录屏界面
        public static final String LOCAL_RECORD_VIDEO_CLICK = "local_record_video_click";
        // 点击美颜按钮
        public static final String LOCAL_RECORD_VIDEO_CLICK_BEAUTY_BUTTON = "local_record_video_click_beauty_button";
        // 点击照脸按钮
        public static final String LOCAL_RECORD_VIDEO_CLICK_FACEU_BUTTON = "local_record_video_click_faceu_button";
        // 点击礼物按钮
        public static final String LOCAL_RECORD_VIDEO_CLICK_GIFT_BUTTON = "local_record_video_click_gift_button";
        // 一键美颜
        public static final String LOCAL_RECORD_VIDEO_ONE_KEY_BEAUTY = "local_record_video_one_key_beauty";
        // 选择贴纸
        public static final String LOCAL_RECORD_VIDEO_SELECT_GIFT_FRAME = "local_record_video_select_gift_frame";
        // 选择话题
        public static final String LOCAL_RECORD_VIDEO_SELECT_TOPIC = "local_record_video_select_topic";
        // 添加话题
        public static final String LOCAL_RECORD_VIDEO_ADD_TOPIC = "local_record_video_add_topic";
        // 从哪个界面进入录屏界面
        public static final String OPEN_LOCAL_RECORD_VIDEO_FROM = "open_local_record_video_from";

        // 选择话题总数
        public static final String LOCAL_RECORD_VIDEO_TOTAL_SELECT_TOPIC = "local_record_video_total_select_topic";
        // 录屏总时长
        public static final String LOCAL_RECORD_VIDEO_TOTAL_SECONDS = "local_record_video_total_seconds";
        // 美颜值
        public static final String LOCAL_RECORD_VIDEO_BEAUTY_VALUE = "local_record_video_beauty_value";
        // 塑脸值
        public static final String LOCAL_RECORD_VIDEO_SHOULIAN_VALUE = "local_record_video_shoulian_value";
        // 分享到直播列表的描述count
        public static final String LOCAL_RECORD_VIDEO_SHARE_DESC_COUNT = "local_record_video_share_desc_count";
        // 点击关闭
        public static final String LOCAL_RECORD_VIDEO_CLICK_CLOSE = "local_record_video_click_close";
        // 点击修改封面
        public static final String LOCAL_RECORD_VIDEO_CLICK_CHANGE_COVER = "local_record_video_click_change_cover";
        // 录屏时间过短
        public static final String LOCAL_RECORD_VIDEO_LESS_TEN_SECOND = "local_record_video_less_ten_second";
        // 点击照脸 录屏中
        public static final String LOCAL_RECORD_VIDEO_CLICK_PER_FACEU_RECORDING = "local_record_video_click_per_faceu_recording";
        // 点击照脸 未开始录屏
        public static final String LOCAL_RECORD_VIDEO_CLICK_PER_FACEU_NORECORD = "local_record_video_click_per_faceu_no_record";
        // 点击礼物 录屏中
        public static final String LOCAL_RECORD_VIDEO_CLICK_PER_GIFT_RECORDING = "local_record_video_click_per_gift_recording";
        // 点击礼物 未录屏
        public static final String LOCAL_RECORD_VIDEO_CLICK_PER_GIFT_NORECORD = "local_record_video_click_per_gift_no_record";
        // 预览界面点击取消
        public static final String LOCAL_RECORD_VIDEO_PREVIEW_CLICK_CLOSE = "local_record_video_preview_click_close";
        // 预览界面拖动进度条
        public static final String LOCAL_RECORD_VIDEO_PREVIEW_SEEKBAR_DRAG = "local_record_video_preview_seekbar_drag";
        // 预览界面点击播放
        public static final String LOCAL_RECORD_VIDEO_PREVIEW_CLICK_PLAY = "local_record_video_preview_click_play";
        // 预览界面点击下一步
        public static final String LOCAL_RECORD_VIDEO_PREVIEW_DONEXT = "local_record_video_preview_donext";
        // 预览界面点击删除
        public static final String LOCAL_RECORD_VIDEO_PREVIEW_CLICK_DELETE = "local_record_video_preview_click_delete";
        // 录屏分享成功
        public static final String LOCAL_RECORD_VIDEO_SHARE_SUCCESS = "local_record_video_share_success";
        // 录屏分享失败点击取消
        public static final String LOCAL_RECORD_VIDEO_SHARE_CLICK_CLOSE = "local_record_video_share_click_close";
        // 再次点击录屏分享动画页面
        public static final String LOCAL_RECORD_VIDEO_SHARE_BUTTON_CLICK = "local_record_video_share_button_click";
        // 录屏成功预览
        public static final String LOCAL_RECORD_VIDEO_SUCCESS_PREVIEW = "local_record_video_success_preview";
        // 录屏动画之前的预览页面
        public static final String LIVE_RECORD_VIDEO_SUCCESS_PREVIEW = "live_record_video_success_preview";

        /**
         * This key sits among the recording keys but does not share the local_record_video_ text
         * that most of them start with.
         */
        public static final String ROOMVIEW_MOMENT = "roomview_moment";

        //回放页面触发书签事件
        public static final String PLAY_RECORD_MOMENT_CLICK = "play_record_mement_click";
        //回放观看时长事件
        public static final String RECORD_WATCH_TIME = "record_watch_time";
        //回放页新弹幕事件
        public static final String PLAY_RECORD_BTN_CLICK= "play_record_new_btn_click";
        //回放页弹幕切换事件
        public static final String PLAY_RECORD_SUB_BTN_CLICK= "play_record_sub_btn_click";
        //回放页清空弹幕点击事件
        public static final String PLAY_RECORD_CLEAR_SCREEN_CLICK= "play_record_clear_screen_click";
        //回放页发送飞屏
        public static final String PLAY_RECORD_FLY_CLICK= "play_record_fly_click";
        //回放页飞屏发送成功,数据统计
        public static final String PLAY_RECORD_FLY_SEND= "play_record_fly_send";
        //回放点击高光
        public static final String CLICK_MOMENTS_HIGHLIGHTS= "click_moments_highlights";
        //点击高光
        public static final String CLICK_HIGHLIGHTS_DETAILS= "click_highlights_details";
        //回放页屏幕快照点击
        public static final String SNAPSHOT_BTN_CLICK= "snapshot_btn_click";
        //回放成功事件
        public static final String PLAY_RECORD_SUCCESS= "play_record_success";

        //录屏关闭按钮点击
        public static final String PLAY_RECORDING_CLOSE_BTN_CLICK="play_recording_close_btn_click";
        //分享页之前关闭分享按钮
        public static final String SHARE_PAGE_NOSHARE_FINISH_BTN_CLICK="share_page_noshare_finish_btn_click";
    }

    /**
     * The value "replay_watch_time" is a different string from the top-level
     * REPLAY_WATCH_TIME_EVENT, "replay_watch_time_event", so the two keys never compare equal.
     */
    public static class Replay {
        public static String REPLAY_WATCH_TIME = "replay_watch_time";
    }

    /**
     * These values are separated by hyphens, unlike the underscore-separated keys elsewhere in the
     * class. All three are non-final, so they are read at run time.
     */
    public static class SecretLive {
        public  static String SECRET_LIVE_PASSWORD ="simizhibo-mima";
        public static String SECRET_LIVE_LEVEL="simizhibo-dengji";
        public static String SECRET_LIVE_TICKET="simizhibo-menpiao";
    }

    /**
     * There are ten sources, with ordinals from 0 for FOCUSES to 9 for SQUARE in declaration
     * order. Adding a value anywhere but the end shifts the ordinals of those after it.
     */
    public enum VideoFrom {
        FOCUSES, CHOICE, EXPLORE_LIVE, EXPLORE_HOT, STAR, PERSON, TOPIC, NOTIFICATION ,LATEST, SQUARE
    }
}
