/*
 * Inserts newly fetched news at the top of NewsFragment's list and shows how many arrived,
 * reaching the fragment through the task that sent the request.
 */
package com.jaltelio.toutiao.fragment;

import com.android.volley.Response;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;

import java.util.List;

class NewsTopResponseListener implements Response.Listener {

    final NewsRefreshTask task;

    NewsTopResponseListener(NewsRefreshTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object response) {
        handleTopNews((List<NewsItem>) response);
    }

    public void handleTopNews(List<NewsItem> response){
        task.fragment.refreshLayout.endRefreshing();
        task.fragment.hideLoading();
		task.fragment.hideError();
		// A null or empty reply shows a nothing-new tip and leaves the list unchanged.
		if (response == null || response.size() == 0) {
			task.fragment.showTip(NewsApplication.getInstance().getString(R.string.no_refresh_prompt_toast));
			return;
		}

        // Response order is kept at the head, e.g. 3 new items fill indexes 0 to 2 and the count
        // tip shows 3.
        task.fragment.newsItems.addAll(0, response);
        task.fragment.adapter.notifyDataSetChanged();

        task.fragment.showCountTip(response.size());
    }
}
