/*
 * Receives the result of the info request started by ShareNewsTask. It forwards the resolved link,
 * the task's title, text, image, source and target to the SDK share hook as a Bundle.
 */
package com.qihoo360.videosdk.share;

import android.os.Bundle;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.request.InfoData;
import com.qihoo360.videosdk.request.InfoListener;
import com.qihoo360.videosdk.net.request.RequestBase;

class ShareNewsCallback implements InfoListener {
	final ShareNewsTask t;

	ShareNewsCallback(ShareNewsTask t) {
		this.t = t;
	}

	@Override
	public void onInfo(RequestBase sender, InfoData info) {
		if (info == null)
			return;

		try {
			// The link from the response is shared in place of shareInfo.shareUrl, which was only
			// the request input.
			String shortLink = info.url;

			Bundle data = new Bundle();
			data.putString("KEY_SHARE_TITLE", t.shareInfo.title);
			data.putString("KEY_SHARE_URL", shortLink);
			data.putString("KEY_SHARE_DESCRIPTION", t.shareInfo.content);
			data.putString("KEY_SHARE_BIGIMAGEURL", t.shareInfo.firstImageUrl);
			data.putString("KEY_SHARE_FROM", t.shareInfo.from);
			data.putString("KEY_SHARE_TO", t.target);

			// Inside both catch blocks t is the Throwable, not the task field.
			try {
				SdkConfig.getInstance().share(t.context, data);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
