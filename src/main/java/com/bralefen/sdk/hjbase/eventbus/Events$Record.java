package com.bralefen.sdk.hjbase.eventbus;

/**
 * Unlike the other groups here, these keys are written out in full rather than built from a shared
 * prefix.
 */
public class Events$Record {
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
     * Shares the "moment" wording with the replay keys below but has a separate value.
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
