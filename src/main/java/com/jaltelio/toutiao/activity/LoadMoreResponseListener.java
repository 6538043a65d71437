/*
 * Receives the next page of search results. It ends the load-more state and hides loading, then
 * appends the items to the activity's list and refreshes the adapter.
 */
package com.jaltelio.toutiao.activity;

import com.android.volley.Response;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;

import java.util.List;

class LoadMoreResponseListener implements Response.Listener<List<NewsItem>> {

    final LoadMoreTask task;

    LoadMoreResponseListener(LoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(List<NewsItem> response) {
        showMoreNews(response);
    }

    public void showMoreNews(List<NewsItem> list) {
        task.activity.refreshLayout.endLoadingMore();
        task.activity.hideLoading();
        
        // A null or empty page means nothing more to load, so a tip is shown and the list stays
        // unchanged.
        if (null == list || list.size() == 0) {
            task.activity.showTip(task.activity.getString(R.string.net_status_load_more_finish));
            return;
        }
        
        task.activity.newsItems.addAll(list);
        task.activity.newsAdapter.notifyDataSetChanged();
    }
}
