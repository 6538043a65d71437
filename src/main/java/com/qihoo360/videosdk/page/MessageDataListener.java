/*
 * Forwards each content list from a request to the page's commentScrollHelper handler as message
 * 241, with the list as its obj, so it is processed on that handler's thread. The request and
 * range arguments are not passed on.
 */
package com.qihoo360.videosdk.page;

import android.os.Message;

import com.qihoo360.videosdk.request.ContentListener;
import com.qihoo360.videosdk.net.request.RequestBase;

import java.util.List;

class MessageDataListener implements ContentListener {

	final NewsVideoPage page;

	MessageDataListener(NewsVideoPage page) {
		this.page = page;
	}

	@Override
	public void onContent(RequestBase requestBase, List res, int range) {
		Message msg = page.commentScrollHelper.obtainMessage(241);
		msg.obj = res;
		msg.sendToTarget();
	}
}
