package com.bralefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's WebView. Its clients (WebChromeClientEx, WebViewClientEx) are made for one WebViewEx
 * and keep it, so subclasses reach the view they serve.
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static class WebChromeClientEx extends WebChromeClient {
        /**
         * Fixed at construction, so a client should only be set on the view it was made with.
         */
        protected final WebViewEx webView;

        public WebChromeClientEx(WebViewEx webView) {
            this.webView = webView;
        }
    }

    public static class WebViewClientEx extends WebViewClient {
        protected final WebViewEx webView;

        public WebViewClientEx(WebViewEx webView) {
            this.webView = webView;
        }

        /**
         * Links load in this view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // false lets this WebView load the url itself instead of handing it to another app.
            return false;
        }
    }
}
