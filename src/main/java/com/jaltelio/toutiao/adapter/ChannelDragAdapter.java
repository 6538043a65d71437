/*
 * Adds a changed flag to ChannelAdapter. The flag is set by adding a channel, removing the
 * selected one or moving one, and is never cleared, so hasChanged reports any edit since
 * construction.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;

import com.jaltelio.toutiao.bean.ChannelItem;

import java.util.List;

/**
 * 频道管理页面"我的频道"的Adapter：可拖动排序，第一个频道固定；记录频道是否有改动
 */
public class ChannelDragAdapter extends ChannelAdapter {
	/* 频道内容或顺序是否发生改变 */
	private boolean changed = false;

	public ChannelDragAdapter(Context context, List<ChannelItem> channels) {
		super(context, channels);
	}

	@Override
	public void addChannel(ChannelItem item) {
		super.addChannel(item);
		changed = true;
	}

	@Override
	public void removeSelectedChannel() {
		super.removeSelectedChannel();
		changed = true;
	}

	/**
	 * 拖动中：把from位置的频道移到to位置，拖动的频道仍隐藏文字
	 */
	public void exchange(int from, int to) {
		// Removing and then inserting shifts the channels in between: moving 0 to 2 in [A, B, C]
		// gives [B, C, A].
		ChannelItem item = channels.remove(from);
		channels.add(to, item);
		changed = true;
		// Keeps the selection on the moved channel at its new index.
		setSelectedPosition(to);
	}

	public boolean hasChanged() {
		return changed;
	}
}
