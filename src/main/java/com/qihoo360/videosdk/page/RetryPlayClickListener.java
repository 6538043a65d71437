/*
 * On a tap with no network, shows a toast and stops. Otherwise reloads related content for
 * pendingVideoId and selectedItem, the pair that VideoInfoLoadTask saves on failure, and
 * re-enables pull-to-load.
 */
package com.qihoo360.videosdk.page;

import android.view.View;
import android.widget.Toast;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.NetworkUtils2;

class RetryPlayClickListener implements View.OnClickListener {

	final NewsVideoPage page;

	RetryPlayClickListener(NewsVideoPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils2.isNetworkAvailable(page)) {
			Toast.makeText(page, R.string.video_error_net, Toast.LENGTH_SHORT).show();
			return;
		}
		page.loadRelated(page.pendingVideoId, page.selectedItem);
		page.listView.setPullLoadEnable(true);
	}
}
