/*
 * Replaces NewsFragment's news list with a fresh response and redraws it.
 */
package com.jaltelio.toutiao.fragment;

import com.android.volley.Response;
import com.jaltelio.toutiao.bean.NewsItem;

import java.util.List;

class NewsListResponseListener implements Response.Listener {

    final NewsFragment fragment;

    NewsListResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleNewsList((List<NewsItem>) response);
    }

    public void handleNewsList(List<NewsItem> response){
        // Items are replaced in place in the existing list; if newsItems is null the adapter is
        // still notified.
        if (fragment.newsItems != null) {
            fragment.newsItems.clear();
            fragment.newsItems.addAll(response);
        }

        fragment.adapter.notifyDataSetChanged();

        // Loading and error views are hidden, while the loading flag and pull gestures are left as
        // they are.
        fragment.hideLoading();
        fragment.hideError();
    }
}
