/*
 * Retry action for the network-error row. With no connection it only shows a toast. Otherwise it
 * re-enables pull-to-load, removes the error marker from the page's adapter and starts loading
 * more.
 */
package com.qihoo360.videosdk.page;

import android.view.View;
import android.widget.Toast;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.NetworkUtils2;

class NetErrorClickListener implements View.OnClickListener {

	final CommentAdapter adapter;

	NetErrorClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils2.isNetworkAvailable(adapter.page)) {
			Toast.makeText(adapter.page, adapter.page.getResources().getString(R.string.net_no_connect_tips),
					Toast.LENGTH_SHORT).show();
			return;
		}
		adapter.page.listView.setPullLoadEnable(true);
		// The marker is removed first, or the error row would stay above the rows that the new
		// load appends.
		adapter.page.adapter.remove("网络不给力");
		adapter.page.adapter.notifyDataSetChanged();
		adapter.page.listView.startLoadingMore();
	}
}
