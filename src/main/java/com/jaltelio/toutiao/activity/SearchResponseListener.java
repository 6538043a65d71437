/*
 * Replaces the search results with a fresh response. The list is cleared and refilled, the adapter
 * notified, loading hidden, and the refresh layout made visible.
 */
package com.jaltelio.toutiao.activity;

import android.view.View;

import com.android.volley.Response;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;

import java.util.List;

class SearchResponseListener implements Response.Listener<List<NewsItem>> {

    final SearchNewsActivity activity;
    
    SearchResponseListener(SearchNewsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(List<NewsItem> response) {
        showNews(response);
    }
    
    public void showNews(List<NewsItem> list) {
        // A null or empty result shows the no-result tip, and the old results are still cleared,
        // leaving an empty list.
        if (null == list || list.size() == 0) {
            activity.showTip(activity.getString(R.string.net_status_search_no_result));
        }
        activity.refreshLayout.setVisibility(View.VISIBLE);
        activity.newsItems.clear();
        if (list != null) {
            activity.newsItems.addAll(list);
        }
        activity.newsAdapter.notifyDataSetChanged();
        activity.hideLoading();
    }
}
