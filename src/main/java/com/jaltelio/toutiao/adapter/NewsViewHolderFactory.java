/*
 * Builds the row view and the holder for a NewsItem according to its news type. A single cached
 * instance is kept and rebuilt whenever a different Context is passed, so it holds on to the last
 * context used. createItemView picks the layout, and createViewHolder always makes a
 * NewsItemViewHolder. That holder looks up the views for the item's type and is stored as the
 * view's tag, which getViewHolder reads back.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;

/**
 * 新闻列表项的ViewHolder工厂
 */
public class NewsViewHolderFactory {
	private static NewsViewHolderFactory instance;
	private LayoutInflater inflater;
	private Context context;

	private NewsViewHolderFactory(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public static NewsViewHolderFactory getInstance(Context context) {
		// Contexts are compared by identity, so alternating between two contexts recreates the
		// factory at each switch.
		if (instance == null || instance.context != context) {
			instance = new NewsViewHolderFactory(context);
		}
		return instance;
	}

	public View createItemView(NewsItem newsItem) {
		int newsType = newsItem.getNewsType();
		View cityView = null;
		// Type 30 shares the single-image layout with type 4, and type 31 shares the huge-image
		// layout with type 5, as do unknown types.
		switch (newsType) {
			case 0:// 纯文本=0
				// Inflated with a null parent, so the layout root's own layout parameters are not
				// applied.
				cityView = inflater.inflate(R.layout.item_news_text, null);
				break;
			case 4:// 单图=4
			case 30:// 广告=30
				cityView = inflater.inflate(R.layout.item_news_single_image, null);
				break;
			case 5:// 大图=5
			case 31:
				cityView = inflater.inflate(R.layout.item_news_huge_image, null);
				break;
			case 6:// 两张图=6
				cityView = inflater.inflate(R.layout.item_news_two_images, null);
				break;
			case 7:// 三张图=7
				cityView = inflater.inflate(R.layout.item_news_three_images, null);
				break;
			default:
				cityView = inflater.inflate(R.layout.item_news_huge_image, null);
				break;
		}
		return cityView;
	}

	public NewsViewHolder createViewHolder(NewsItem newsItem, View contentView) {
		NewsViewHolder viewHolder = null;
		int newsType = newsItem.getNewsType();
		viewHolder = new NewsItemViewHolder();
		viewHolder.initView(context, contentView, newsType);

		contentView.setTag(viewHolder);
		return viewHolder;
	}

	public NewsViewHolder getViewHolder(NewsItem newsItem, View contentView) {
		// The tag is cast to NewsItemViewHolder, so the view must have come from createViewHolder.
		NewsViewHolder viewHolder = (NewsItemViewHolder) contentView.getTag();
		return viewHolder;
	}
}
