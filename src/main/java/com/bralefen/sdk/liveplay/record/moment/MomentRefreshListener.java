/*
 * Turns pull gestures into page loads. Pull-down restarts from offset "0", and pull-up continues
 * from the stored offset only while more pages exist. Both are skipped while a load is in flight.
 */
package com.bralefen.sdk.liveplay.record.moment;

import com.bralefen.views.listview.RefreshAbsListView;

class MomentRefreshListener implements RefreshAbsListView.OnRefreshListener {
	final MomentActivity activity;

	MomentRefreshListener(MomentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void headerRefresh() {
		if (!activity.loading) {
			activity.offset = "0";
			activity.loadMoments(activity.offset);
		}
	}

	@Override
	public void footerRefresh() {
		if (!activity.loading && activity.hasMore == 1) {
			activity.loadMoments(activity.offset);
		}
	}
}
