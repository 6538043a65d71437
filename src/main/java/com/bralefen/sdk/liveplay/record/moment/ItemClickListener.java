package com.bralefen.sdk.liveplay.record.moment;

import android.view.View;

import com.bralefen.sdk.base.utils.LogUtils;

/**
 * A tap on a moment of the list; the tag is the small video's id.
 */
class ItemClickListener implements View.OnClickListener {
	final MomentAdapter adapter;

	ItemClickListener(MomentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Only logs; from is read at tap time, so it reflects the adapter's current value.
		LogUtils.d("MomentAdapter", "video:", v.getTag(), "from:", adapter.from);
	}
}
