/*
 * Hosts one web page in a screen with a top bar, a loading view and an error view that has a
 * refresh button. The static start methods put the URL, the title and the back behaviour into the
 * intent. onCreate reads them, or the saved state after recreation, sets up the WebView, syncs
 * cookies and loads the URL, or finishes at once if there is no URL. H5InnerChromeClient and
 * H5InnerWebViewClient get this activity and drive its title and its loading, error and web views
 * through the package-visible fields. Subclasses can replace loadUrl, syncCookies and
 * createWebViewClient.
 */
package com.bralefen.sdk.hjbaseui.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.bralefen.base.BaseFragmentActivity;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.views.TopBarView;
import com.bralefen.views.WebViewEx;

public class ActivityH5Inner extends BaseFragmentActivity {

    protected TopBarView topBar;
    protected WebViewEx webView;
    protected String url;
    private String defaultTitle;
    /**
     * Set by H5InnerWebViewClient.onReceivedError to the URL that failed to load.
     */
    String rightUrl;
    String errorDescription;
    private String rightText;
    /**
     * When true, Back closes the screen instead of stepping back through the page history.
     */
    private boolean backFinish;
    View loadingView;
    View errorView;

    static public void start(Context context, String url, String defaultTitle)
    {
        start(context, url, defaultTitle, false);
    }

    /**
     * An empty or null title falls back to the app name string, so an intent built here always
     * carries default_title.
     */
    static public void start(Context context, String url, String defaultTitle, boolean backFinish)
    {
        Intent intent = new Intent(context, ActivityH5Inner.class);
        intent.putExtra("url", url);
        if(!TextUtils.isEmpty(defaultTitle)) {
            intent.putExtra("default_title", defaultTitle);
        }else{
            intent.putExtra("default_title", context.getString(R.string.hj_ui_app_name));
        }
        intent.putExtra("back_finish", backFinish);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hj_ui_activity_h5_inner);

        try {
            // A fresh start reads the intent. After recreation the bundle from onSaveInstanceState
            // is used, and that bundle holds no default_title, so defaultTitle starts null and the
            // first setTitle call fills it.
            if(savedInstanceState == null) {
                url = getIntent().getStringExtra("url");
                if (getIntent().hasExtra("default_title")) {
                    defaultTitle = getIntent().getStringExtra("default_title");
                }
                if (getIntent().hasExtra("right_url")) {
                    rightUrl = getIntent().getStringExtra("right_url");
                }
                if (getIntent().hasExtra("right_text")) {
                    rightText = getIntent().getStringExtra("right_text");
                }
                if (getIntent().hasExtra("back_finish")) {
                    // The default of true is never used here, because hasExtra has just confirmed
                    // the key.
                    backFinish = getIntent().getBooleanExtra("back_finish", true);
                }
            }else {
                url = savedInstanceState.getString("url");
                defaultTitle = savedInstanceState.getString("default_title");
                rightUrl = savedInstanceState.getString("right_url");
                rightText = savedInstanceState.getString("right_text");
                backFinish = savedInstanceState.getBoolean("back_finish");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        topBar = (TopBarView) findViewById(R.id.actionbar_view_layout);
        // This goes through the overridden setTitle, which also writes to the top bar, so topBar
        // must be looked up first.
        if(!TextUtils.isEmpty(defaultTitle)) {
            setTitle(defaultTitle);
        }

        loadingView = findViewById(R.id.activity_webview_loading);
        errorView = findViewById(R.id.activity_webview_error);
        // The reload starts the page again, and onPageStarted in H5InnerWebViewClient then hides
        // the error view.
        findViewById(R.id.refresh_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // The right button appears only when both the text and the URL are set. It opens another
        // instance of this screen on rightUrl, titled with rightText and with back_finish false.
        if (!TextUtils.isEmpty(rightText) && !TextUtils.isEmpty(rightUrl)) {
            topBar.setRightText(rightText);
            topBar.setRightTextColor(Color.WHITE);
            topBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(ActivityH5Inner.this, rightUrl, rightText);
                }});
        }

        webView = (WebViewEx) findViewById(R.id.user_agreen_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.OFF);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭Application Cache功能
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // removeJavascriptInterface exists from API 11, hence the version check. It drops an
        // interface name that older WebView builds register on their own.
        if (Build.VERSION.SDK_INT > 10)
            webView.removeJavascriptInterface("searchBoxJavaBridge_");

        webView.setWebChromeClient(new H5InnerChromeClient(this, webView));
        webView.setWebViewClient(createWebViewClient());
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL instead of being
        // fetched inside the WebView.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intentb = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intentb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentb);
            }
        });

        // Returns false on every path, so the WebView's default long-press handling always runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    WebViewEx.HitTestResult result = ((WebViewEx) v).getHitTestResult();
                    if (null == result)
                        return false;
                    int type = result.getType();
                    if (type == WebViewEx.HitTestResult.UNKNOWN_TYPE)
                        return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // With no URL the screen closes at once and syncCookies is skipped, which matters because
        // syncCookies calls url.contains.
        if(TextUtils.isEmpty(url)) {
            finish();
        }else{
            syncCookies();
            loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // webView stays null only if onCreate never reached its lookup, so this check guards
        // destroy.
        if (null != webView) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        // Empty values are left out, so getString returns null for them on restore, the same as
        // fields that were never set.
        if(!TextUtils.isEmpty(rightUrl)) {
            outState.putString("right_url", rightUrl);
        }
        if(!TextUtils.isEmpty(rightText)) {
            outState.putString("right_text", rightText);
        }
        outState.putBoolean("back_finish", backFinish);
    }

    @Override
    public void onBackPressed() {
        // With backFinish false, Back walks the page history first. The screen closes with
        // RESULT_OK only when no history is left or backFinish is true.
        if (webView.canGoBack() && !backFinish) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * defaultTitle is filled only while it is empty, so it keeps the first title it gets, while
     * later page titles still update the bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        topBar.setText(title);
        if(TextUtils.isEmpty(defaultTitle))
            defaultTitle = title.toString();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        topBar.setText(getString(titleId));
        if(TextUtils.isEmpty(defaultTitle))
            defaultTitle = getString(titleId);
    }

    /**
     * Clears every cookie in the app's store. Then, only when the URL contains one fixed host, it
     * sets uid and token cookies for that domain from UserUtils. The two sync calls push the store
     * changes through CookieSyncManager.
     */
    protected void syncCookies() {
        CookieSyncManager.createInstance(this).sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        if (url.contains("xinghuo.example")){
            cookieManager.setCookie(".xinghuo.example/", "uid=" + UserUtils.getUserId());
            cookieManager.setCookie(".xinghuo.example/", "token=" + UserUtils.getUserToken());
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * A hook so subclasses can change how the first URL is loaded.
     */
    protected void loadUrl(final String url) {
        webView.loadUrl(url);
    }

    /**
     * Called in onCreate after webView has been found, because the client is built around that
     * view.
     */
    protected WebViewClient createWebViewClient() {
        return new H5InnerWebViewClient(this, webView);
    }
}
