package com.jaltelio.toutiao.adapter;

import android.content.Context;

import com.jaltelio.toutiao.bean.ChannelItem;

import java.util.List;

/**
 * 已选频道（可拖动的网格）的Adapter；记录列表是否被改动过
 */
public class ChannelDragAdapter extends ChannelAdapter {

	private boolean changed = false;

	public ChannelDragAdapter(Context context, List<ChannelItem> channels) {
		super(context, channels);
	}

	@Override
	public void addChannel(ChannelItem item) {
		changed = true;
		super.addChannel(item);
	}

	@Override
	public void removeSelectedChannel() {
		changed = true;
		super.removeSelectedChannel();
	}

	public boolean hasChanged() {
		return changed;
	}
}
