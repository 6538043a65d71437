/*
 * Shows a list of NewsItem in a NewNewsListView, choosing a row layout and holder per item through
 * NewsViewHolderFactory. New rows get a holder stored as the view's tag, and recycled rows read
 * that tag back. Data is bound only while the list is not scrolling and the refresh layout given
 * to setRefreshLayout is idle. A bound row of type 30 or 31 that is an AdItem also reports an
 * impression along with the tags list. addItem and prependItems change the shared list without
 * notifying, so callers must call notifyDataSetChanged themselves.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.util.AdManager;
import com.jaltelio.toutiao.view.NewNewsListView;

import java.util.List;

/**
 * 新闻列表项的Adapter
 * 
 */
public class NewsListAdapter extends BaseAdapter {
	private List<NewsItem> newsItems;
	private Context context;
	private BGARefreshLayout refreshLayout;
	private List<String> tags;
	
	@Override
	public Object getItem(int position) {
		return getNewsItem(position);
	}

	public NewsListAdapter(Context context, List<NewsItem> newsItems, List<String> tags) {
		this.context = context;
		this.newsItems = newsItems;
		this.tags = tags;
	}

	@Override
	public int getCount() {
		return newsItems == null ? 0 : newsItems.size();
	}

	public NewsItem getNewsItem(int position) {
		// Returns null only for a null or empty list; any other position goes straight to
		// List.get.
		return (newsItems == null || newsItems.size() == 0) ? null : newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps news types 0, 4, 5, 6, 7, 30 and 31 to view types 0 to 6. These must stay below
	 * getViewTypeCount, which is 8. Unknown types get view type 7 of their own: the factory
	 * inflates the huge-image layout for them but their holder binds no views, so their rows
	 * are never recycled for a listed type.
	 */
	@Override
	public int getItemViewType(int position) {
		int itemViewType = 0;
		// Positions past the end fall back to the base class view type, which is 0.
		if (position >= newsItems.size()) {
			itemViewType = super.getItemViewType(position);
		} else {
			int newsType = newsItems.get(position).getNewsType();
			switch (newsType) {
				case 0:// 纯文本
					itemViewType = 0;
					break;
				case 4:// 单图
					itemViewType = 1;
					break;
				case 5:// 大图
					itemViewType = 2;
					break;
				case 6:// 两张图
					itemViewType = 3;
					break;
				case 7:// 三张图
					itemViewType = 4;
					break;
				case 30:// 广告
					itemViewType = 5;
					break;
				case 31:// 广告
					itemViewType = 6;
					break;
				default:
					itemViewType = 7;
					break;
			}
		}
		return itemViewType;
	}

	@Override
	public int getViewTypeCount() {
		return 8;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads newsItems directly, so the list must be non-null and hold this position.
		NewsItem newsItem = newsItems.get(position);
		int newsType = newsItem.getNewsType();

		NewsViewHolder holder = null;
		if (convertView == null) {
			convertView = NewsViewHolderFactory.getInstance(context).createItemView(newsItem);
			holder = NewsViewHolderFactory.getInstance(context).createViewHolder(newsItem, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder built for its view type, since
			// getItemViewType keeps the rows of each type apart.
			holder = NewsViewHolderFactory.getInstance(context).getViewHolder(newsItem, convertView);
		}

		// Skipped rows keep their earlier content until getView runs again; an impression is
		// reported on every binding, so one ad row can report more than once as it is rebound.
		if (!((NewNewsListView) parent).isScrolling) {
			if (refreshLayout != null) {
				if (refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE) {
					holder.bindData(newsItem, newsType);

					if ((newsType == 30 || newsType == 31) && newsItem instanceof AdItem) {
						AdItem adItem = (AdItem) newsItem;
						AdManager.getInstance().reportImpression(adItem, tags);
					}
				}
			}
		}

		return convertView;
	}

	public void setRefreshLayout(BGARefreshLayout layout) {
		refreshLayout = layout;
	}

	public void addItem(NewsItem item) {
		newsItems.add(item);
	}

	public void prependItems(List<NewsItem> syncItems) {
		// New items go in front in their given order, shifting every existing position by the
		// number added.
		newsItems.addAll(0, syncItems);
	}
}
