/*
 * Appends the next page of news to NewsFragment's list, or shows a no-more tip when the page is
 * empty.
 */
package com.jaltelio.toutiao.fragment;

import com.android.volley.Response;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;

import java.util.List;

class NewsMoreResponseListener implements Response.Listener {

    final NewsFragment fragment;

    NewsMoreResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleMoreNews((List<NewsItem>) response);
    }

    public void handleMoreNews(List<NewsItem> response) {
        // Loading state is reset before the empty check, so a null or empty page still ends the
        // load-more gesture.
        fragment.refreshLayout.endLoadingMore();
        fragment.loading = false;
        fragment.hideLoading();
        fragment.hideError();
        if (response == null || response.isEmpty()) {
            if (fragment.isAdded()) {
                // getString needs the fragment attached, so the tip is skipped after detach.
                fragment.showTip(fragment.getString(R.string.no_more_news_prompt_right_off));
            }
            return;
        }
        fragment.newsItems.addAll(response);
        fragment.adapter.notifyDataSetChanged();
    }
}
