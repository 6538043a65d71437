/*
 * Handles a failed news request for NewsFragment: it stops loading, ends both pull gestures, then
 * informs the user according to network state and whether the list is empty.
 */
package com.jaltelio.toutiao.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.util.NetworkUtils2;

class NewsErrorListener implements Response.ErrorListener{


    final NewsFragment fragment;

    NewsErrorListener(NewsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("NewsFragment", "onErrorResponse ");
        fragment.hideLoading();
        fragment.loading = false;
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();


        // Without a network a toast is shown, plus the error view if no news is loaded; with a
        // network, only an empty list gets a retry tip.
        if (!NetworkUtils2.getInstance().isNetworkAvailable(NewsApplication.getInstance())) {
            if (fragment.isAdded()) {
                Toast.makeText(NewsApplication.getInstance(), R.string.no_available_network_prompt_toast,
                        Toast.LENGTH_SHORT).show();
            }
            if (fragment.newsItems != null && fragment.newsItems.size() == 0) {
                fragment.showError();
            }
        } else if (fragment.newsItems != null && fragment.newsItems.size() == 0) { // 列表为空
            // getString needs the fragment attached, so the tip is skipped once it is detached.
            if (fragment.isAdded()) {
                fragment.showTip(fragment.getString(R.string.network_error_retry_and_more));
            }
        }
    }
}
