/*
 * Provides static entry points for partner integrations. The partner message callback is stored on
 * the SDKCore singleton. Record gathers the replay switch, the replay-page callback and the
 * requests for replay counts and lists. All of these settings are process-wide, and setting a
 * callback again replaces the earlier one.
 */
package com.bralefen.sdk.liveplay;

import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.partner.PartnerLivePlayMessageCallback;
import com.bralefen.sdk.liveplay.moment.MomentRequests;
import com.bralefen.sdk.liveplay.record.RecordActionCallback;
import com.bralefen.sdk.liveplay.record.bean.MomentBean;

public class HJLivePlaySDK implements KeepProguard {

	/**
	 * 设置联运方观众端接收消息回调
	 */
	public static void setPartnerMessageCallback(PartnerLivePlayMessageCallback callback) {
		SDKCore.getInstance().mPartnerLivePlayMessageCallback = callback;
	}

	public static class Record implements KeepProguard {
		
		/**
		 * Volatile, so a callback set on one thread is seen by readers on other threads.
		 */
		private volatile static RecordActionCallback recordActionCallback;
		
		/**
		 * 设置是否开启回放功能
		 */
		public static void showRecord(boolean enable) {
			// Writes RecordSettings' static flag, which isShowRecord reads back.
			RecordSettings.showRecord = enable;
		}
		
		/**
		 * 获取是否开启回放功能
		 */
		public static boolean isShowRecord() {
			return RecordSettings.showRecord;
		}
		
		/**
		 * 设置回放页行为回调
		 */
		public static void setRecordActionCallback(RecordActionCallback callback) {
			recordActionCallback = callback;
		}
		
		/**
		 * 获取回放页行为结果回调
		 */
		public static RecordActionCallback getRecordActionCallback() {
			return recordActionCallback;
		}
		
		/**
		 * 联运方根据uid请求该用户的回放记录数
		 */
		public static void getRecordCount(String uid/*user id*/, final PartnerResultCallback<Integer> callback) {
			// The partner callback is wrapped in RecordCountCallback and handed to MomentRequests
			// together with the uid.
			MomentRequests.requestMomentCount(new RecordCountCallback(callback), uid);
		}

		/**
		 * 联运方根据uid请求该用户的回放列表
		 */
		public static void getRecordList(String uid/*user id*/, String order, final PartnerResultCallback<MomentBean> callback) {
			// The order argument is passed to the request unchanged.
			MomentRequests.requestMomentList(new RecordListCallback(callback), uid, order);
		}
	}
}
