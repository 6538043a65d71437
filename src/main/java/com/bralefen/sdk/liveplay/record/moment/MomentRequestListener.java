/*
 * Receives one moment-page response for the offset it was created with and writes the outcome back
 * into the activity. A successful response updates offset, hasMore, head and items, adjusts the
 * list footer and notifies the adapter; first-page loads replace the list while later ones append.
 * Failures, and null first-page responses, show the error view. Both paths first clear the loading
 * flag and stop refresh animations, and both do nothing once the activity is finishing.
 */
package com.bralefen.sdk.liveplay.record.moment;

import android.text.TextUtils;
import android.view.View;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.record.bean.MomentBean;

class MomentRequestListener implements ModelRequestListener<MomentBean> {
	final MomentActivity activity;
	final String requestOffset;
	MomentRequestListener(MomentActivity activity, String offset) {
		this.activity = activity;
		this.requestOffset = offset;
	}

	@Override
	public void onResponse(MomentBean result) {
		handleResponse(result);
	}
	
	public void handleResponse(MomentBean responseBean) {
		if (!activity.isFinishing()) {
			activity.loading = false;
			activity.listView.setFooterRefreshFinish();
			activity.listView.setHeaderRefreshFinish(true);
			activity.loadingView.setVisibility(View.GONE);

			// A null body on a later page is dropped quietly; only a first-page null shows the
			// error view, through onFailure.
			if (responseBean == null) {
				if (TextUtils.equals("0", requestOffset)) {
					this.onFailure(new HttpError(""), -1, "");
				}
			} else {
				activity.offset = responseBean.offset;
				activity.hasMore = responseBean.more;

				if (responseBean.head != null
						&& responseBean.head.userInfo != null) {
					activity.headBean = responseBean.head;
					activity.adapter.setHeadBean(responseBean.head);
				}
				if (responseBean.list != null) {
					// A first page replaces the list, while later pages append to it.
					if (TextUtils.equals("0", requestOffset)) {
						activity.items.clear();
					}
					activity.items.addAll(responseBean.list);
					activity.adapter.setItems(activity.items);
				} else {
					// A first page that comes back with no list empties any earlier items.
					if (TextUtils.equals("0", requestOffset)) {
						activity.items.clear();
						activity.adapter.setItems(activity.items);
					}
				}
				if (activity.hasMore == 1) {
					activity.listView.setFooterRefreshEnable(true);
					activity.listView.setFooterRefreshNoMore(false);
					activity.listView
							.setFootLoadingText(activity.getString(R.string.hj_ui_text_loading));
				} else {
					// When no more pages remain and a tail is present, the footer row is shown if
					// allowed and the pull-up loader is turned off.
					if (responseBean.tail != null) {
						if (activity.showFooter) {
							activity.footBean = responseBean.tail;
							activity.adapter.setFootBean(activity.footBean);
						}
						activity.listView.setFooterRefreshNoMore(true);
						activity.listView.setFooterRefreshEnable(false);
					}
				}
				activity.adapter.notifyDataSetChanged();
				if (activity.listView.getVisibility() != View.VISIBLE) {
					activity.listView.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	public void onFailure(HttpError error, int errno, String errmsg) {
		if (!activity.isFinishing()) {
			activity.loading = false;
			activity.listView.setFooterRefreshFinish();
			activity.loadingView.setVisibility(View.GONE);

			// Failures on later pages leave the already-loaded list visible.
			if (TextUtils.equals("0", requestOffset)) {
				activity.listView.setHeaderRefreshFinish(false);
				activity.listView.setVisibility(View.GONE);
				activity.errorView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
			}
		}
	}
}
