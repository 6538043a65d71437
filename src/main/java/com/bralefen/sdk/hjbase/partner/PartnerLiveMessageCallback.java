package com.bralefen.sdk.hjbase.partner;

/**
 * Adds a hook called when a live-broadcast message channel is created for the streaming user.
 */
public interface PartnerLiveMessageCallback extends PartnerCustomMessageCallback {
	/**
	 * 创建通道
	 * @param uid 推流用户id
	 * @param feedId 映像id
	 * @param channel 发送聊天／更新观众人数／从聊天消息中获取礼物数据
	 */
	public void onCreateLiveChannel(String uid, String feedId, PartnerMsgChannel channel);
}
