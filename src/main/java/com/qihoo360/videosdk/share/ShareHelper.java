/*
 * Throttles news sharing and, when the network is up, starts a background ShareNewsTask that
 * resolves the share link and passes it on. stripTitleSuffix is a separate helper that cuts a
 * title at its first pipe.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.video.net.Logger2;
import com.qihoo360.videosdk.util.NetworkUtils2;

public class ShareHelper {
	private static final Boolean DEBUG = SdkConfig.isDebug();

	public static String stripTitleSuffix(String title) {
		try {
			if (!TextUtils.isEmpty(title) && title.contains("|")) {
				// For example "Headline|Site" becomes "Headline"; a title that starts with a pipe
				// becomes empty.
				title = title.substring(0, title.indexOf("|"));
			}
		} catch (Throwable t) {
		}
		return title;
	}

	// 防止多次嵌套或多次分享
	private static long lastShareTime = 0;

	/**
	 * 分享新闻。
	 */
	public static void shareNews(Context context, ShareInfo shareInfo, String target) {
		// 记录日志
		if (DEBUG) {
			Logger2.d("ShareNewsUtil", "share data : " + shareInfo.toJson());
		}

		long now = System.currentTimeMillis();
		// Math.abs also blocks the call if the clock went back by less than 3 s. The stamp is
		// stored before the network check, so an attempt made offline still blocks the next 3 s.
		if (Math.abs(now - lastShareTime) < 3000) {
			return;
		}

		lastShareTime = now;

		// 如果网络不可用，提示用户并返回
		if (!NetworkUtils2.isNetworkAvailable(context)) {
			try {
				Toast.makeText(
					context,
					context.getResources().getString(R.string.newssdk_webview_share_network_error),
					Toast.LENGTH_SHORT).show();
			} catch (Throwable t) {
			}

			return;
		}

		ShareNewsTask task = new ShareNewsTask(context, shareInfo, target);
		new Thread(task).start();
	}
}
