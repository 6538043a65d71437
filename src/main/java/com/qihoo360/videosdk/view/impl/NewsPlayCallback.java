/*
 * Relays page events for one ContainerNews9 item registered with ChannelPageLoader; only a page
 * refresh does anything, rebinding the card's time text, and back presses are never consumed.
 */
package com.qihoo360.videosdk.view.impl;

import com.qihoo360.videosdk.page.sync.PageItem;
import com.qihoo360.videosdk.view.newsitem.NewsItemBinder;

class NewsPlayCallback implements PageItem {
	final ContainerNews9 news;
	
	NewsPlayCallback(ContainerNews9 news) {
		this.news = news;
	}
	
	@Override
	public void onPageRefresh() {
		NewsItemBinder.bindTime(news.newsItem, news.getContext(), news.timeText, news.cellHeight);
	}

	@Override
	public void onPageDestroy() {

	}

	@Override
	public boolean onPageBackPressed() {
        return false;
    }

	@Override
	public void onPageResume() {
		
	}

	@Override
	public void onPagePause() {

	}

	@Override
	public void onPageVisibilityChanged(boolean resuming) {

	}
}
