/*
 * On a failed search request, hides loading and ends both the refreshing and load-more states of
 * the refresh layout, whichever one was running.
 */
package com.jaltelio.toutiao.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {

    final SearchNewsActivity activity;
    
    SearchErrorListener(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
    }
}
