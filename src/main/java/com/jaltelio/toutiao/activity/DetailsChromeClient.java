/*
 * Copies WebView load progress into DetailsActivity's progress bar. The value 100 is skipped;
 * DetailsWebViewClient hides the bar when the page finishes.
 */
package com.jaltelio.toutiao.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailsChromeClient extends WebChromeClient {

    final DetailsActivity activity;

    DetailsChromeClient(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress != 100) {
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
