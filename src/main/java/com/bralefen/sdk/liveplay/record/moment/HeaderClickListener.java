package com.bralefen.sdk.liveplay.record.moment;

import android.view.View;

import com.bralefen.sdk.base.utils.LogUtils;

/**
 * A tap on a user (head, avatar, follow mark) of the moments list; the tag is the user's id.
 * The SDK has no user page of its own to open here.
 */
class HeaderClickListener implements View.OnClickListener {
	final MomentAdapter adapter;

	HeaderClickListener(MomentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Only logs. If no tag was set on the view, null is logged as the user.
		LogUtils.d("MomentAdapter", "user:", v.getTag(), "from:", adapter.from);
	}
}
