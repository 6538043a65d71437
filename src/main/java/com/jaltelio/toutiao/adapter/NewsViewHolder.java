package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.view.View;

import com.jaltelio.toutiao.bean.NewsItem;

/**
 * 列表项的ViewHolder基类
 */
public abstract class NewsViewHolder {
	protected Context context;
	protected View view;

	/**
	 * 初始化View
	 * @param type
	 */
	public NewsViewHolder initView(Context context, View view, int type) {
		return null;
	}

	/**
	 * 数据绑定
	 * @param newsItem 数据对象
	 * @param newsType 数据类型
	 */
	public void bindData(NewsItem newsItem, int newsType) {

	}
}
