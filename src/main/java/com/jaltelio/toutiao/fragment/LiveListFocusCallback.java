/*
 * Handles the SDK's reply to a LiveListFragment feed request, turning FocusData into list items
 * and updating the fragment's adapter, cursor and refresh state. The fragment's refreshing flag
 * decides whether the page replaces the list or is appended to it. A failure resets the loading
 * state and may show the error view.
 */
package com.jaltelio.toutiao.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FocusData;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.util.NetworkUtils2;

import java.util.List;

class LiveListFocusCallback implements PartnerResultCallback {

    final LiveListFragment fragment;

    LiveListFocusCallback(LiveListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to FocusData, so any other result type throws ClassCastException.
        handleFocusData((FocusData) result);
    }

    public void handleFocusData(FocusData response){
        Log.v("LiveListFragment", "onSuccessgetLiveList onResponse!");
        fragment.hideLoading();
        fragment.hideError();
        // If the host activity is gone or finishing, only the loading and error views are hidden
        // and hasLoaded is cleared; no items are touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            fragment.hasLoaded = false;
            return;
        }

        if (response != null) {
            // An empty offset keeps the previous nextCursor, so the next page request reuses it.
            if (!TextUtils.isEmpty(response.offset)) {
                fragment.nextCursor = response.offset;

            }
            List<FocusInfo> feeds = response.feeds;

            List items = fragment.convertFeeds(feeds);
            // A refresh replaces all items and stamps lastLoadTime; otherwise the page is
            // appended.
            if (fragment.refreshing) {
                fragment.lastLoadTime = System.currentTimeMillis();
                fragment.adapter.setItems(items);
                fragment.refreshing = false;

                fragment.refreshLayout.endRefreshing();
            } else {
                // An empty page on load-more only shows a toast that no more live streams are
                // available.
                if (feeds.size() > 0) {
                    fragment.adapter.appendItems(items);
                    fragment.refreshLayout.endLoadingMore();
                } else {
                    Toast.makeText(fragment.getActivity(), "没有更多直播啦！", Toast.LENGTH_SHORT).show();
                    fragment.refreshLayout.endLoadingMore();
                }
            }

            fragment.hasLoaded = false;
        }

    }

    @Override
    public void onFailure(int i, String s) {
        Log.v("LiveListFragment", "onFailuregetLiveList onFailure! msg=" + s);

        fragment.hideLoading();
        fragment.hasLoaded = false;
        fragment.refreshing = false;
        fragment.hasLoaded = false;
        fragment.refreshLayout.endLoadingMore();
        fragment.refreshLayout.endRefreshing();

        // The toast and error view appear only when there is no network, and the error view only
        // if the adapter holds no items.
        if (!NetworkUtils2.getInstance().isNetworkAvailable(NewsApplication.getInstance())) {
            Toast.makeText(NewsApplication.getInstance(), R.string.no_available_network_prompt_toast,
                    Toast.LENGTH_SHORT).show();

            if (fragment.adapter != null && fragment.adapter.items.size() == 0) {
                fragment.showError();
            }
        }
    }

}
