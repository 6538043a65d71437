/*
 * Handles taps on the header's follow button. It reads the user id stored as the view's tag and
 * asks the SDK to follow that user, but only when the tag is non-empty and the adapter's context
 * is an Activity.
 */
package com.bralefen.sdk.liveplay.record.moment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bralefen.sdk.shell.HJSDK;

class FollowClickListener implements View.OnClickListener {
	final MomentAdapter adapter;

	FollowClickListener(MomentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String uid = (String) v.getTag();
		if (!TextUtils.isEmpty(uid) && adapter.context instanceof Activity) {
			HJSDK.Favorite.followUser((Activity) adapter.context, uid);
		}
	}
}
