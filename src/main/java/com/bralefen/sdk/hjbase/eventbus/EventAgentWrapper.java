/*
 * Turns app actions into statistics events for QHStatAgent. Most helpers build a fresh HashMap of
 * string keys and values from their arguments and pass it to onEvent or onEventEx. Those two check
 * the QHC switch and a non-null context before calling the agent. onEvent sends a plain event,
 * while onEventEx uses the agent's extended form. Page, pause and resume calls go straight to
 * matching agent methods behind QHC, and push reports call the agent with no checks. The nested
 * classes group duration and payment events, and three of them turn milliseconds into seconds
 * before sending.
 */
package com.bralefen.sdk.hjbase.eventbus;

import android.content.Context;
import android.content.Intent;

import com.bralefen.sdk.base.utils.LogUtils;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.QHStatAgent.DataUploadLevel;
import com.qihoo.sdk.report.QHStatAgent.SamplingPlan;

import java.util.Calendar;
import java.util.HashMap;

public class EventAgentWrapper {

	/**
	 * Compile-time switch. When it is false, onEvent, onEventEx and the page and lifecycle calls
	 * send nothing, while reportPushEvent and onPushEvent still call the agent.
	 */
	static public final boolean QHC = true;

	static public final String NAME_DIVIDER = "_";

	static public final String NOTIFICATION_TRACEID = "notification_traceid";

	static public final String NOTIFICATION_TYPE = "notification_type";

	// 点击飞屏按钮
	static public final int FLY_VIEW_CLICK_LIVE = 1;

	/**
	 * onFlyViewClick maps 1 and 2 to separate event ids and ignores any other source value.
	 */
	static public final int FLY_VIEW_CLICK_WATCH = 2;

	/**
	 * Unlike onEvent, there is no null check on context here; the context goes straight to the
	 * agent.
	 */
	static public void onPause(Context context) {
		if (QHC) {
			QHStatAgent.onPause(context);
		}
	}

	static public void onResume(Context context) {
		if (QHC) {
			QHStatAgent.onResume(context);
		}
	}

	/**
	 * Passes a null map, which makes the overload below pick the agent's id-only call.
	 */
	static public void onEvent(Context context, String eventId) {
		onEvent(context, eventId, null);
	}

	static public void onEvent(Context context, String eventId,
			HashMap<String, String> map) {
		// A null context drops the event silently. With a non-null map, even an empty one, the map
		// form of the agent call is used.
		if (QHC && context != null) {
			if (null == map) {
				QHStatAgent.onEvent(context, eventId);
			} else {
				QHStatAgent.onEvent(context, eventId, map);
			}
		}
	}

	/**
	 * Same guards as onEvent, but calls the agent's extended form with a count of 1, upload level
	 * L5 and sampling plan B. With no map, the empty string fills the label slot. The duration
	 * events in the nested classes report through here.
	 */
	public static void onEventEx(Context context, String eventId,
			HashMap<String, String> map) {
		if (QHC && context != null) {
			if (null == map) {
				QHStatAgent.onEvent(context, eventId, "", 1,
						DataUploadLevel.L5,
						SamplingPlan.B);
			} else {
				QHStatAgent.onEvent(context, eventId, map, 1,
						DataUploadLevel.L5,
						SamplingPlan.B);
			}
		}

	}

	/**
	 * 关注成功事件
	 * 
	 * @param context
	 */
	public 	static void onFocuseEvent(Context context, String uid, String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		map.put("liveid", liveid);
		// onFocuseMultiEvent reuses this with liveid "0" for each id in its list.
		onEvent(context, "focuse_event", map);
	}

	/**
	 * 关注多个事件点击事件
	 * 
	 * @param context
	 * @param uid
	 */
	static public void onFocuseMultiEvent(Context context, String uid) {
		// uid must be non-null. It is split on commas and empty pieces are skipped, so "12,,34"
		// sends two focus events, one for 12 and one for 34.
		String[] array = uid.split(",");
		for (String iid : array) {
			if (iid.length() > 0) {
				onFocuseEvent(context, iid, "0");
			}
		}
	}

	/**
	 * 取消关注成功通知
	 * 
	 * @param context
	 * @param uid
	 */
	static public void onFocuseCancelEvent(Context context, String uid) {
		// Cancel events carry only uid, with no live id.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		onEvent(context, "cancel_focuse_event", map);
	}

	/**
	 * 分享成功
	 * 
	 * @param context
	 * @param channel
	 * @param relatedId
	 * @param from
	 */
	@Deprecated
	static public void onContentShare(Context context, String channel,
			String relatedId, int from) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		map.put("relatedId", relatedId);
		// This deprecated form sends the int source as text under share_content_event. The newer
		// overload below takes a string source plus a type and sends share_event.
		map.put("from", String.valueOf(from));
		onEvent(context, "share_content_event", map);
	}

	/**
	 * 分享
	 * 
	 * @param context
	 * @param channel
	 * @param relatedId
	 * @param from
	 */
	static public void onContentShare(Context context, String channel,
			String relatedId, String from, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		map.put("relatedId", relatedId);
		map.put("from", from);
		map.put("type", type);
		onEvent(context, "share_event", map);
	}

	/**
	 * 分享之复制链接
	 * 
	 * @param context
	 * @param relatedId
	 * @param from
	 */
	static public void onShareCopyLink(Context context, String relatedId,
			int from) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("relatedId", relatedId);
		map.put("from", String.valueOf(from));
		// The event id comes from the Events constants rather than a literal, as in the other
		// share helpers below.
		onEvent(context, Events.SHARE_COPY_LINK, map);
	}

	/**
	 * 分享之转发本地
	 * 
	 * @param context
	 * @param relatedId
	 * @param from
	 */
	static public void onShareForward(Context context, String relatedId,
			int from) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("relatedId", relatedId);
		map.put("from", String.valueOf(from));
		onEvent(context, Events.SHARE_FORWARD, map);
	}

	/**
	 * 直播间，点赞次数
	 * 
	 * @param context
	 * @param liveid
	 */
	static public void onLivingClickPraiseEvent(Context context, String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", liveid);
		onEvent(context, "living_click_praise", map);
	}

	/**
	 * 首页tab点击次数
	 * 
	 * @param context
	 * @param tabname
	 */
	static public void onHomeTabClickEvent(Context context, String tabname) {
		HashMap<String, String> map = new HashMap<String, String>();
		// String.valueOf on a null name stores the text "null" rather than a null value.
		map.put("tabname", String.valueOf(tabname));
		onEvent(context, "home_tab_click", map);
	}

	/**
	 * 话题点击事件
	 * 
	 * @param context
	 * @param topicid
	 */
	static public void onTopicClickEvent(Context context, String topicid) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The same null-to-"null" conversion applies to tid here and in the two topic methods
		// below.
		map.put("tid", String.valueOf(topicid));
		onEvent(context, "topic_click", map);
	}

	/**
	 * 有奖话题点击事件
	 * 
	 * @param context
	 * @param topicid
	 */
	static public void onRewardTopicEvent(Context context, String topicid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("tid", String.valueOf(topicid));
		onEvent(context, "reward_topic_click", map);
	}

	/**
	 * 普通话题页面点击事件
	 * 
	 * @param context
	 * @param topicid
	 */
	static public void onNormalTopicEvent(Context context, String topicid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("tid", String.valueOf(topicid));
		onEvent(context, "normal_topic_click", map);
	}

	/**
	 * 广告点击事件
	 * 
	 * @param context
	 * @param aid
	 * @param position
	 */
	static public void onAdsClick(Context context, String aid, int position) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("aid", aid);
		map.put("position", String.valueOf(position));
		onEvent(context, "ads_click", map);
	}

	/**
	 * 话题直播流点击事件的统计
	 * 
	 * @param context
	 * @param topicid
	 */
	static public void onTopicLivingpickcoverClickevent(Context context,
			String topicid) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Unlike the topic methods above, tid is put as given, so a null id stays null.
		map.put("tid", topicid);
		onEvent(context, "topic_livingpickcover_click", map);
	}

	/**
	 * 统计观看直播总时长
	 * 
	 * @param context
	 * @param liveid
	 */
	static public void onLivingWatchTimeEvent(Context context,
			long startSystemTime, long endSystemTime, String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("startTime", String.valueOf(startSystemTime));
		// watchTime carries endSystemTime unchanged and no difference with startTime is taken
		// here, so any duration must be worked out from the two values.
		map.put("watchTime", String.valueOf(endSystemTime));
		map.put("liveid", liveid);
		onEvent(context, "living_watch_time_event", map);
	}

	/**
	 * 统计观看录播总时长
	 * 
	 * @param context
	 * @param replayid
	 */
	static public void onReplayWatchTimeEvent(Context context,
			long startSystemTime, long endSystemTime, String replayid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("startTime", String.valueOf(startSystemTime));
		map.put("watchTime", String.valueOf(endSystemTime));
		// Same layout as the live version, with the id sent under replayid through String.valueOf,
		// so null becomes "null".
		map.put("replayid", String.valueOf(replayid));
		onEvent(context, "replay_watch_time_event", map);
	}

	/**
	 * Push events use code 1 for received and 2 for displayed, keyed by the live id as text.
	 */
	static public void onLiveMessageReceived(Context context, int liveId) {
		reportPushEvent(context, liveId, 1);
	}

	static public void onLiveMessageDisplayed(Context context, Intent intent) {
		// A missing extra yields the default 0, and 0 means no report is made.
		int liveId = intent.getIntExtra("live_message_live_id", 0);
		if (liveId != 0) {
			reportPushEvent(context, liveId, 2);
		}
	}

	/**
	 * Calls the agent directly, without the QHC switch or a context null check.
	 */
	static private void reportPushEvent(Context context, int liveId, int event) {
		QHStatAgent.onPushEvent(context, String.valueOf(liveId), event);
	}

	static public void onPageStart(Context context, String pageName) {
		// Logging happens before the QHC check, so the page name is logged even when reporting is
		// off.
		LogUtils.d("pathTracer start", pageName);
		if (QHC) {
			QHStatAgent.onPageStart(context, pageName);
		}
	}

	static public void onPageEnd(Context context, String pageName) {
		LogUtils.d("pathTracer end", pageName);
		if (QHC) {
			QHStatAgent.onPageEnd(context, pageName);
		}
	}

	/**
	 * 统计登录成功
	 * 
	 * @param context
	 * @param from
	 */
	static public void onLogingSuccessEvent(Context context, String from) {
		// The source is folded into the event id: "qq" gives login_success_qq, and a null source
		// yields login_success_null.
		String event = String.format("login_success_%s", from);
		onEvent(context, event);
	}

	/**
	 * 统计激活成功
	 * 
	 * @param context
	 * @param from
	 */
	static public void onActiveSuccessEvent(Context context, String from) {
		// Builds the id the same way as login, so "wechat" gives active_success_wechat.
		String event = String.format("active_success_%s", from);
		onEvent(context, event);
	}

	/**
	 * 直播播放成功事件统计
	 */
	static public void onLivePlayEvent(Context context, String from,
			String playId, String uid, String viewerId, int position,
			String coverUrl) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", from);
		map.put("playId", playId);
		map.put("uid", uid);
		map.put("viewerid", viewerId);
		map.put("position", String.valueOf(position));
		map.put("coverURL", coverUrl);
		// Adds the current hour of day, 0 to 23, from the device's default calendar; a play at
		// 21:30 reports "21".
		map.put("hour", String.valueOf(Calendar.getInstance().get((Calendar.HOUR_OF_DAY))));
		onEvent(context, "live_play_success_event", map);
	}

	/**
	 * 录播播放成功事件统计
	 * 
	 * @param from
	 * @param playId
	 */
	static public void onReplayEvent(Context context, String from, String playId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Null arguments are left out. The map may be empty, but it is still non-null and takes
		// the map path in onEvent.
		if (from != null) {
			map.put("from", from);
		}
		if (playId != null) {
			map.put("playId", String.valueOf(playId));
		}
		onEvent(context, "replay_success_event", map);
	}

	/**
	 * 进入动态详情页
	 * 
	 * @param context
	 * @param from
	 * @param relateId
	 * @param uid
	 * @param times
	 */
	static public void onEnterDetailEvent(Context context, String from,
			String relateId, String uid, String times) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The from argument is sent under the key type.
		map.put("type", from);
		// relateId is sent under lower-case relateid, unlike the relateId key in the image and
		// video events below.
		map.put("relateid", relateId);
		map.put("uid", uid);
		map.put("times", times);
		onEvent(context, "detail_enter_event", map);
	}

	public static void onEnterImageEvent(Context context, String relateId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("relateId", relateId);
		onEvent(context, "enter_image_event", map);
	}

	public static void onEnterVideoEvent(Context context, String relateId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("relateId", relateId);
		onEvent(context, "enter_video_event", map);
	}

	public static void onFeedActionEvent(Context context, String action,
			String contentType, String relateId) {
		// The action becomes part of the event id, so "like" gives feed_list_action_like and each
		// action counts as a separate event.
		String eventid = String.format("feed_list_action_%s", action);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("contentType", contentType);
		map.put("relateId", relateId);
		onEvent(context, eventid, map);
	}

	/**
	 * 直播准备页统计完成按钮的点击
	 * @param context
	 * @param type
     */
	public static void onLivingPrepareShare(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		onEvent(context, "livingprepare_share_content_event", map);

	}

	/**
	 * 视频播放完毕关闭后，转发点击
	 *
	 * @param relateId
	 * @param type
	 */
	public static void onVideoOverShareEvent(Context context, String relateId,
			String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("relateid", relateId);
		map.put("type", type);
		onEvent(context, Events.VIDEO_OVER_SHARE, map);

	}

	public static void onShareSuccess(Context context, String channel,
			String relateID, int from) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel); // 分享渠道类型
		map.put("relatedId", relateID); // 分享相关id
		map.put("from", String.valueOf(from)); // 分享页来源类型
		// Success, failure and cancel share the channel, relatedId and from keys; only failure
		// adds errCode.
		onEvent(context, Events.SHARE_CONTENT_SUCESS, map);
	}

	public static void onShareFailed(Context context, String channel,
			String relateID, int from, String errMsg) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		map.put("relatedId", relateID);
		map.put("from", String.valueOf(from));
		// The error message is sent under the key errCode.
		map.put("errCode", errMsg);
		onEvent(context, Events.SHARE_CONTENT_FAILED, map);
	}

	public static void onShareCancel(Context context, String channel,
			String relateID, int from) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		map.put("relatedId", relateID);
		map.put("from", String.valueOf(from));
		onEvent(context, Events.SHARE_CONTENT_CANCEL, map);
	}

	/**
	 * 推送统计，由客户端打开
	 * 
	 * @param context
	 * @param id
	 *            包括log_id，push_id等
	 * @param event
	 * @param eventid
	 *            包括channel_id，push_id等
	 */
	public static void onPushEvent(Context context, String id, int event,
			String eventid) {
		// Forwards id, event code and eventid to the agent as given, bypassing QHC and the context
		// check.
		QHStatAgent.onPushEvent(context, id, event, eventid);
	}

	public static void onRecordCommentsBlock(Context context, String liveId,
			String uid, String viewerId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveID", liveId);
		map.put("uid", uid);
		map.put("viewerID", viewerId);
		// Block and blacklist events use the capitalised liveID and viewerID keys, unlike the
		// lower-case keys elsewhere.
		onEvent(context, "record_comments_block", map);
	}

	public static void onRecordAddBlacklist(Context context, String uid,
			String viewerId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", uid);
		map.put("viewerID", viewerId);
		onEvent(context, "record_add_blacklist", map);
	}

	public static void onFlyViewClick(Context context, int source,
			String liveId, String uid, String viewerId) {
		String event = null;
		// The source picks the event id. Any value other than FLY_VIEW_CLICK_LIVE or
		// FLY_VIEW_CLICK_WATCH leaves it null, and the method returns without reporting.
		switch (source) {
		case FLY_VIEW_CLICK_LIVE:
			event = "record_host_click_feiping";
			break;
		case FLY_VIEW_CLICK_WATCH:
			event = "record_viewer_click_feiping";
			break;
		}
		if (event == null) {
			return;
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveID", liveId);
		map.put("uid", uid);
		map.put("viewerID", viewerId);
		onEvent(context, event, map);
	}

	public static void onRecordFeipingSend(Context context, String liveId,
			String uid, String viewerId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveID", liveId);
		map.put("uid", uid);
		map.put("viewerID", viewerId);
		onEvent(context, "record_feiping_send", map);
	}

	public static void onReceiveNotification(Context context, int type,
			String traceId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The int type is reported as text under from, as in the other notification events that
		// follow.
		map.put("from", String.valueOf(type));
		map.put("traceID", traceId);
		onEvent(context, "receive_notification", map);
	}

	public static void onEnterFromNotification(Context context, int from,
			String traceId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", String.valueOf(from));
		map.put("traceID", traceId);
		onEvent(context, "enter_from_notification", map);
	}

	public static void onDisplayNotification(Context context, int from,
			String traceId) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", String.valueOf(from));
		map.put("traceID", traceId);
		onEvent(context, "display_notification", map);
	}

	public static void onLivePlayStartTimecost(Context context, String network,
			long timecost, String liveId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// timecost is sent as given, with no unit conversion.
		map.put("timecost", String.valueOf(timecost));
		map.put("network", network);
		map.put("liveID", liveId);
		onEvent(context, "live_play_start_timecost", map);
	}

	public static void onLiveBusiness(Context context, String url) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("url", url);
		onEvent(context, Events.LIVE_HUODONGBIAO, map);
	}

	public static void onSecretLiveEvent(Context context, String eventId,
			String relateId, String uid, long time) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Keys as sent: relateId under uid, uid under phone, and time as duration. The event id
		// comes from the caller.
		map.put("uid", relateId);
		map.put("phone", uid);
		map.put("duration", String.valueOf(time));
		onEvent(context, eventId, map);
	}

	public static void onPlayRecordClick(Context context, String uid,
			String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The uid argument goes under the liveid key and liveid goes under uid; the play-record
		// and snapshot methods below place them the same way.
		map.put("liveid", uid);
		map.put("uid", liveid);
		onEvent(context, "play_record_new_btn_click", map);
	}

	public static void onSnapshotClick(Context context, String uid,
			String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		onEvent(context, "snapshot_btn_click", map);
	}

	public static void onCloseRecordVideoClick(Context context, String uid,
			String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		onEvent(context, "play_recording_close_btn_click", map);
	}

	public static void onPlayRecordMomentClick(Context context, String uid,
			String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		onEvent(context, "play_record_mement_click", map);
	}

	public static void onPlayRecordSubClick(Context context, String uid,
			String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		onEvent(context, "play_record_clear_screen_click", map);
	}

	/**
	 * @param context
	 * @param uid
	 * @param liveid
	 * @param clear
	 *            1表示点击时为清屏状态，0表示未清屏
	 */
	public static void onPlayRecordClearScreenClick(Context context,
			String uid, String liveid, String clear) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		map.put("clear", clear);
		// Sends the same event id as onPlayRecordMomentClick and is told apart only by the extra
		// clear key.
		onEvent(context, "play_record_mement_click", map);
	}

	public static void onPlayRecordSuccess(Context context, String uid,
			String liveid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		onEvent(context, "play_record_success", map);
	}

	public static void onPlayRecordFlySend(Context context, String uid,
			String liveid, String videoid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		// Adds videoid on top of the same liveid and uid placement; the click variant below also
		// adds videouserid.
		map.put("videoid", videoid);
		onEvent(context, "play_record_fly_send", map);
	}

	public static void onPlayRecordFlyClick(Context context, String uid,
			String liveid, String videouid, String videoid) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("liveid", uid);
		map.put("uid", liveid);
		map.put("videouserid", videouid);
		map.put("videoid", videoid);
		onEvent(context, "play_record_fly_click", map);
	}

	public static void onCommonRecordShareClick(Context context, String channel) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		// Local recording share click and share success events carry only the channel.
		onEvent(context, "local_record_video_share_button_click", map);
	}

	public static void onCommonRecordShareSuccessClick(Context context,
			String channel) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", channel);
		onEvent(context, "local_record_video_share_success", map);
	}

	/**
	 * 统计话题点击
	 * 
	 * @param context
	 * @param topic
	 */
	public static void onSelectTopicStat(Context context, String topic) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("topic", topic);
		onEvent(context, "local_record_video_select_topic", map);
	}

	/**
	 * 统计话题编辑页发布视频时选择总数与已选话题
	 * 
	 * @param context
	 * @param total_topic
	 */
	public static void onSelectTotalTopicStat(Context context, String total_topic) {
		HashMap<String, String> map = new HashMap<String, String>();
		// total_topic is already a String, so valueOf only changes null into the text "null".
		map.put("totalTopic", String.valueOf(total_topic));
		onEvent(context, "local_record_video_total_select_topic", map);
	}

	/** 直播 */
	public static class Live {

	    /**
	     * <p>直播统计时长事件统计</p>
	     *
	     * @param context  ApplicationContext
	     * @param uid  uid
	     * @param liveId 直播id
	     * @param isHardware  直播码率
	     * @param secret  非密播为0，密播为1，投稿黑屏为2
	     * @param duration 直播总时长
	     */
	    public static void onLiveLiveTimeEvent(Context context, String uid, String liveId, boolean isHardware, int secret, long duration) {
	        HashMap<String, String> map = new HashMap<String, String>();
	        map.put("uid", uid);
	        map.put("relate_id", liveId);
	        // hardware is sent as "true" or "false".
	        map.put("hardware", String.valueOf(isHardware));
	        map.put("secret", String.valueOf(secret));
	        // Duration is sent as given, without the division by 1000 that the other watch-time
	        // methods apply.
	        map.put("duration", String.valueOf(duration));

	        EventAgentWrapper.onEventEx(context, Events.Live.LIVE_LIVE_TIME, map);
	    }
	}

	/** 直播播放 */
	public static class LivePlay {

	    /**
	     * <p>观看直播统计时长事件统计</p>
	     *
	     * @param context  ApplicationContext
	     * @param uid 主播id
	     * @param liveId 直播id
	     * @param duration 直播总时长
	     */
	    public static void onLivePlayWatchTimeEvent(Context context, String uid, String liveId, long duration) {
	        HashMap<String, String> map = new HashMap<String, String>();
	        map.put("uid", uid);
	        map.put("relate_id", liveId);
	        // Milliseconds become whole seconds by integer division, so 125900 gives "125".
	        map.put("duration", String.valueOf(duration/1000));

	        EventAgentWrapper.onEventEx(context, Events.LivePlay.LIVEPLAY_WATCH_TIME, map);
	    }
	}

	/** 支付 */
	public static class Payment {

	    /**
	     * 支付结果
	     *
	     * @param context
	     * @param channel
	     * @param status
	     */
	    public static void onPaymentEvent(Context context, Events.PaymentChannel channel, Events.PaymentStatus status) {
	        // A null channel or status sends nothing.
	        if (channel == null || status == null) {
	            return;
	        }

	        HashMap<String, String> map = new HashMap<String, String>();
	        // Enum constant names are the reported values, so renaming a constant changes what is
	        // recorded.
	        map.put("channel", channel.name());
	        map.put("status", status.name());
	        // Uses plain onEvent, unlike the duration events in the other nested classes.
	        EventAgentWrapper.onEvent(context, Events.Payment.PAYMENT_EVENT, map);
	    }
	}

	/** 录屏 */
	public static class Record {

	    /**
	     * 观看录屏统计时长事件统计
	     *
	     * @param context
	     * @param uid
	     * @param recordId 录屏id
	     * @param duration 录屏总时长
	     */
	    public static void onRecordWatchTimeEvent(Context context, String uid, String recordId, long duration) {
	        HashMap<String, String> map = new HashMap<String, String>();
	        map.put("uid", uid);
	        // The record id goes under relate_id, the same key the live and replay duration events
	        // use.
	        map.put("relate_id", recordId);
	        map.put("duration", String.valueOf(duration/1000));
	        // The event id is a literal here, while the sibling classes take theirs from Events.
	        EventAgentWrapper.onEventEx(context, "record_watch_time", map);
	    }
	}

	/** 录播 */
	public static class Replay {

	    /**
	     * <p>观看录播统计时长事件统计</p>
	     *
	     * @param context  ApplicationContext
	     * @param uid 主播id
	     * @param replayId 录播id
	     * @param duration 录播总时长
	     */
	    public static void onReplayWatchTimeEvent(Context context, String uid, String replayId, long duration) {
	        HashMap<String, String> map = new HashMap<String, String>();
	        map.put("uid", uid);
	        map.put("relate_id", replayId);
	        // Same seconds conversion and extended-form reporting as LivePlay.
	        map.put("duration", String.valueOf(duration/1000));
	        EventAgentWrapper.onEventEx(context, Events.Replay.REPLAY_WATCH_TIME, map);
	    }
	}
}
