/*
 * Backs the channel-management grid with a list of ChannelItem that callers share and change
 * through the adapter. getView inflates a new cell for each position and shows the channel name.
 * It blanks the text for the selected position and, when showAll is false, for the last position.
 * Callers pick a cell with setSelectedPosition and drop it with removeSelectedChannel, which
 * resets the selection to -1, while addChannel appends. Those three calls redraw at once, but
 * setChannels and setShowAll do not, so a redraw after them must be requested separately.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.ChannelItem;

import java.util.List;

/**
 * 频道管理页面的Adapter
 */
public class ChannelAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference from the constructor or setChannels, and getChannels returns the same
	 * list, so edits made outside show up on the next redraw.
	 */
	public List<ChannelItem> channels;
	/* 是否可见 */
	boolean showAll = true;
	/* 当前选中项，-1表示未选中 */
	public int selectedPosition = -1;

	private TextView channelNameView;
	
	@Override
	public Object getItem(int position) {
		return getChannel(position);
	}

	public ChannelAdapter(Context context, List<ChannelItem> channels) {
		this.context = context;
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return channels == null ? 0 : channels.size();
	}

	public ChannelItem getChannel(int position) {
		// Returns null only for a null or empty list; any other position goes straight to
		// List.get.
		return (channels == null || channels.size() == 0) ? null : channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// A fresh cell is inflated on every call and convertView is not reused, so channelNameView
		// always refers to this call's cell.
		convertView = mInflater.inflate(R.layout.item_channel_manage_grid, null);

		channelNameView = (TextView) convertView.findViewById(R.id.text_item);
		ChannelItem channel = getChannel(position);
		channelNameView.setText(channel.getChannelName());

		// Blanked cells keep their slot in the grid; only their text is cleared.
		if (!showAll && position == channels.size() - 1) {
			channelNameView.setText("");
		}

		if (selectedPosition == position) {
			channelNameView.setText("");
		}
		return convertView;
	}

	public List<ChannelItem> getChannels() {
		return channels;
	}
	
	public void addChannel(ChannelItem item){
		channels.add(item);
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public void removeSelectedChannel(){
		// Precondition: selectedPosition must be a valid index, set earlier through
		// setSelectedPosition.
		channels.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	public void setChannels(List<ChannelItem> channels) {
		this.channels = channels;
	}

	public boolean isShowAll() {
		return showAll;
	}

	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}
}
