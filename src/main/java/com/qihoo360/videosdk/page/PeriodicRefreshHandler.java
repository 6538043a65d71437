/*
 * Reports play time in a loop. Each message 0 reports and then reposts itself after 10,000 ms. The
 * page is held through a weak reference, so the loop stops once the page has been collected.
 */
package com.qihoo360.videosdk.page;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PeriodicRefreshHandler extends Handler {

	private final WeakReference<NewsVideoPage> pageRef;

	public PeriodicRefreshHandler(NewsVideoPage page) {
		pageRef = new WeakReference<NewsVideoPage>(page);
	}

	@Override
	public void handleMessage(Message msg) {
		NewsVideoPage page = pageRef.get();
		if (page != null) {
			switch (msg.what) {
				case 0:
					// Dropping queued 0 messages first keeps a single cycle running even if 0 was
					// sent more than once.
					removeMessages(0);
					page.reportPlayTime();
					sendEmptyMessageDelayed(0, 10 * 1000);
					break;
			}
		}
	}
}
