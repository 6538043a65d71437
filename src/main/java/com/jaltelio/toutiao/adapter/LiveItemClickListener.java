/*
 * Callback that a LiveItemView invokes with its bound ShareInfo each time the card is clicked.
 */
package com.jaltelio.toutiao.adapter;

import com.jaltelio.toutiao.bean.ShareInfo;

public interface LiveItemClickListener {
	void onItemClick(ShareInfo info);
}
