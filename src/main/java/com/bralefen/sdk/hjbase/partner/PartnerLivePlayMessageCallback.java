package com.bralefen.sdk.hjbase.partner;

/**
 * Adds hooks called when a message channel is created for watching a live stream or a replay.
 */
public interface PartnerLivePlayMessageCallback extends PartnerCustomMessageCallback {
	/**
	 * 直播观看
	 * @param uid 直播主播uid
	 * @param feedId feedid
	 * @param memberKey 用户标志
	 * @param channel 发送聊天／更新观众人数／从聊天消息中获取礼物数据
	 */

	public void onCreateLivePlayChannel(String uid, String feedId, String memberKey, PartnerMsgChannel channel);
	/**
	 * 录播播放
	 * @param videoId video id
	 * @param playId 播放id（进度相关，同一个videoid可能播到不同位置）
	 * @param memberKey 用户标志
	 * @param channel 发送聊天／更新观众人数
	 */
	public void onCreateReplayChannel(String videoId, String playId, String memberKey, PartnerMsgChannel channel);
}
