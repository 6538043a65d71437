package com.bralefen.sdk.hjbase.partner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bralefen.sdk.hjbase.env.PartnerCallback;

/**
 * Partner hooks for putting custom views into SDK screens and exchanging messages with them, keyed
 * per activity.
 */
public interface PartnerCustomMessageCallback extends PartnerCallback {
	/**
	 * 获取合作方自定义view
	 * @param key 用于标示当前activity
	 * @param parent 用于放置合作方view
	 * @return 合作方所定义的view
	 * 注意：返回的view的layoutParam没有固定值，请进行适配！
	 */
	public View onGetPartnerCustomizedView(Activity activity, long key, ViewGroup parent);

	/**
	 * 与view交互用
	 * @param key 测试用
	 * @param message interface message
	 */
	public void onSDKMessage (long key, PartnerMessage message);

	/**
	 * 需释放channel，用于gc
	 * @param key channel key
	 */
	public void onDestroyChannel(long key);
}
