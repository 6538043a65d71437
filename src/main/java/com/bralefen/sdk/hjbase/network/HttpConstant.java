package com.bralefen.sdk.hjbase.network;

public class HttpConstant {
	/**
	 * Empty in the shown code. Nothing here reads it, so no URL below depends on its value.
	 */
	public static final String DEV_MODE = "";


	/**
	 * Every URL built in this package starts with HTTPS; this plain-HTTP prefix is not used by any
	 * of them.
	 */
	public static final String HTTP = "http://";
	public static final String HTTPS = "https://";
	public static final String HOST = "sdk.service.example";
	/**
	 * Base of most endpoints, for example "sdk.service.example/api/". Callers put HTTPS in front
	 * and a "?sdk_module=...&sdk_method=..." query after it.
	 */
	public static final String HOST_PARTNER = HOST + "/api/";

	/**
	 * Module names go into the sdk_module query parameter, so they must match the server's
	 * spelling exactly.
	 */
	public static final String MODULE_PASSPORT = "passport";// 用户管理
	public static final String MODULE_LIVE = "live";// 直播&视频
	public static final String MODULE_MESSAGE = "message"; // 私信
	public static final String MODULE_REPLY = "reply"; // 评论
	public static final String MODULE_IMAGE = "uploadimage"; // 上传图片
	public static final String MODULE_PAYMENT = "payment"; // 支付
	public static final String MODULE_ACTIVITY = "activity";// 活动
	public static final String MODULE_SETTING = "setting"; // 配置
	public static final String MODULE_LOCATION = "location";// 地理位置

}
