/*
 * Web client for ActivityH5Inner. It sends links with the app's custom scheme to an Android
 * intent, and it switches the activity's loading, error and web views as pages start, finish or
 * fail. A page start shows the loading view and hides the error view. A finish hides the loading
 * view and reveals the web view unless an error was shown. An error hides both the web view and
 * the loading view and shows the error view.
 */
package com.bralefen.sdk.hjbaseui.dispatch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.views.WebViewEx;

public class H5InnerWebViewClient extends WebViewEx.WebViewClientEx {
    final ActivityH5Inner activity;

    public H5InnerWebViewClient(ActivityH5Inner activity
            , WebViewEx view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.d("ActivityH5Inner", "shouldOverrideUrlLoading url=" + url);

        boolean result;
        // Empty URLs and every other scheme go to WebViewClientEx. Only the custom scheme becomes
        // an ACTION_VIEW intent, and it counts as handled even when no app can open it.
        if (TextUtils.isEmpty(url) || !url.startsWith("xinghuo://"))
            result = super.shouldOverrideUrlLoading(view, url);
        else {
            try {
                Intent intentb = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse(url);
                intentb.setData(u);

                activity.startActivity(intentb);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            result = true;
        }
        return result;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.d("ActivityH5Inner", "onPageStarted url=", url);

        activity.loadingView.setVisibility(View.VISIBLE);
        activity.errorView.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The error view stays visible if onReceivedError ran during this load, because
        // onPageFinished still follows an error.
        if (activity.errorView.getVisibility() != View.VISIBLE)
            activity.webView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);

        String title = view.getTitle();
        if(title != null && !title.startsWith("https://") && !title.startsWith("http://"))
            activity.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description
            , String failingUrl) {
        LogUtils.d("ActivityH5Inner", "onReceivedError errorCode=" + errorCode
                + ", description=" + description);
        // Only the failing URL is kept on the activity, while the error code and description go
        // only to the log.
        activity.errorDescription = failingUrl;
        activity.webView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
