/*
 * Reloads the comment page when the empty-state row is tapped, but only while SdkConfig reports
 * the SDK as enabled; exceptions from reload are ignored.
 */
package com.qihoo360.videosdk.page;

import android.view.View;

import com.qihoo360.videosdk.SdkConfig;

class EmptyViewClickListener implements View.OnClickListener {

	final CommentAdapter adapter;

	EmptyViewClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try {
			if (SdkConfig.isEnabled()) {
				adapter.page.reload();
			}
		} catch (Exception e) {
		}
	}
}
