/*
 * Runnable that ShareHelper.shareNews runs on a new thread. It requests info for
 * shareInfo.shareUrl and leaves the rest to ShareNewsCallback; a thrown error is only printed.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;

import com.qihoo360.videosdk.request.InfoLoader;

final class ShareNewsTask implements Runnable {
	final Context context;
	final ShareInfo shareInfo;
	final String target;

	ShareNewsTask(Context context, ShareInfo shareInfo, String target) {
		this.context = context;
		this.shareInfo = shareInfo;
		this.target = target;
	}

	@Override
	public void run() {
		try {
			InfoLoader.loadInfo(context, shareInfo.shareUrl, new ShareNewsCallback(this));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
