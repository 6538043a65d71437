/*
 * Keeps DetailsActivity's title and progress bar in step with WebView navigation. The bar is shown
 * when a page starts and hidden when it finishes or fails. The title is refreshed from the WebView
 * at both start and finish.
 */
package com.jaltelio.toutiao.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailsWebViewClient extends WebViewClient {

    final DetailsActivity activity;

    DetailsWebViewClient(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any in-page navigation marks the title as coming from the page, before the default
        // handling decides how the URL loads.
        activity.titleFromPage = true;
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.updatePageTitle(view);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.updatePageTitle(view);
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.progressBar.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
