/*
 * Feeds a LiveGridView with ShareInfo cards, each shown by a reused LiveItemView that forwards
 * clicks to the listener set here. getView binds data only when the grid is not scrolling and the
 * attached refresh layout is idle. setRefreshLayout must therefore be called before any card gets
 * content; until then cells are created but left unbound. setItems replaces the list by reference
 * and appendItems adds to the current one; both ignore null input and request a redraw.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.jaltelio.toutiao.bean.ShareInfo;
import com.jaltelio.toutiao.view.LiveGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * LIVE小房间Adapter
 */
public class LiveItemAdapter extends BaseAdapter {
	public List<ShareInfo> items = new ArrayList<>();
	private LiveItemClickListener itemClickListener;
	private Context context;
	private String category;
	private BGARefreshLayout refreshLayout;
	
	/**
	 * 构造器
	 * @param category 页面来源
	 */
	public LiveItemAdapter(Context context, String category) {
		this.context = context;
		this.category = category;
	}
	
	public void setItemClickListener(LiveItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveItemView itemView = null;
		if (convertView == null) {
			itemView = new LiveItemView(context);
			// The listener is attached only when a cell is first created, so setItemClickListener
			// must be called before the grid builds its cells.
			itemView.setOnClickItemCallback(itemClickListener);
			convertView = itemView;
		} else {
			itemView = (LiveItemView) convertView;
		}

		// The parent is cast to LiveGridView, so this adapter works only inside that view; skipped
		// cells keep their earlier binding until getView runs for them again.
		if (!((LiveGridView) parent).isScrolling) {
			if (refreshLayout != null) {
				if (refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE) {
					ShareInfo item = (ShareInfo) getItem(position);
					itemView.bindItem(item, position, category);
				}
			}
		}

		return convertView;
	}

	public void setRefreshLayout(BGARefreshLayout layout) {
		refreshLayout = layout;
	}

	public void setItems(List<ShareInfo> items) {
		if (items == null) {
			return;
		}
		// The given list itself becomes the backing list, so a later appendItems adds into the
		// caller's list.
		this.items = items;
		notifyDataSetChanged();
	}

	public void appendItems(List<ShareInfo> items) {
		if (items == null || items.size() == 0) {
			return;
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	private void removeRedundancy(List<FocusInfo> data) {
		if (data != null && data.size() != 0) {
			try {
				data.removeAll(FocusInfo.getRedundancy(data));//去掉数据中的重复数据
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
