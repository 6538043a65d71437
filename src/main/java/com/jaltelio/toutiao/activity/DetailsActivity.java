/*
 * Shows one page in a WebView. The URL comes either from the intent's data URI or from a
 * serialized NewsItem extra, which also supplies the bar title. The WebView gets shared settings
 * from BrowserSettings, plus chrome client, web client and download listener objects that are each
 * handed this activity. updatePageTitle, isDownloadBlocked and startDownload are package-visible
 * rather than private. The back key walks the WebView history before leaving. Downloads are queued
 * with the system DownloadManager, and a completion receiver is registered on the application
 * object.
 */
package com.jaltelio.toutiao.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.util.BrowserSettings;
import com.jaltelio.toutiao.util.DeviceUtil;
import com.jaltelio.toutiao.util.NetworkUtils2;

/**
 * 新闻详情
 */
@SuppressLint("JavascriptInterface")
public class DetailsActivity extends BaseActivity {
    private static final String VIDEO_KEY = "video";
    public static final String NEWS_KEY = "news";
    public static final String AD_KEY = "ad";
    private TextView titleView;
    private WebView webView;
    private String url;//url
    private String title;//标题
    private NewsItem newsItem;
    ProgressBar progressBar;

    /**
     * Defaults to false, in which case updatePageTitle leaves the bar title unchanged.
     */
    boolean titleFromPage;//是否使用网页的title
    Activity hostActivity;
    BroadcastReceiver downloadReceiver;//下载广播，在别的类下载完成之后，通知用户下载完成
    /**
     * Overwritten by each startDownload call, so it holds only the most recent request's id.
     */
    long downloadId;//在下载文件的同时保存标志文件的ID，注册广播的时候，验证ID一直

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        hostActivity = this;
        gestureEnabled = true;
        // A data URI, such as one forwarded by HomeActivity, takes precedence. In that case title
        // stays null and the bar starts empty.
        Uri uri = getIntent().getData();
        if (uri != null) {
            url = uri.toString();
        } else {
            loadNewsFromIntent();
        }
        initViews();
        initWebView();
    }

    /**
     * 从Intent中加载新闻信息
     */
    private void loadNewsFromIntent() {
        newsItem = (NewsItem) getIntent().getSerializableExtra(NEWS_KEY);
        // Requires the NEWS_KEY extra whenever the intent carries no data URI.
        url = newsItem.getUrl();
        title = newsItem.getTitle();
    }

    /**
     * 初始化标题
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.text_title);//显示新闻标题
        progressBar = (ProgressBar) findViewById(R.id.progressbar_details);//下方出现的进度条
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(title);

    }

    /**
     * 配置WebView
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_details);
        // With an empty URL the WebView is left unconfigured and nothing loads, even though the
        // progress bar has already been made visible.
        if (!TextUtils.isEmpty(url)) {
            configureWebView(webView);

            webView.setWebChromeClient(new DetailsChromeClient(this));
            webView.setWebViewClient(new DetailsWebViewClient(this));
            webView.setDownloadListener(downloadListener);
            webView.loadUrl(url);
        }
    }

    /**
     * Created in a field initializer, so the listener exists before onCreate runs and before
     * initWebView attaches it.
     */
    private DownloadListener downloadListener = new DetailsDownloadListener(this);

    protected void configureWebView(final WebView aWebView) {
        BrowserSettings.getInstance().initWebView(aWebView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // A back key is consumed here only when the WebView has history. For example, after
        // following two links, two presses go back two pages and the third reaches super.onKeyDown
        // and the normal back path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && webView.canGoBack()) {
            webView.goBack();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Its single View parameter matches the signature an android:onClick handler needs.
     */
    public void doBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the slide animation applies to the finishing
        // transition.
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    void updatePageTitle(final WebView aWebView) {
        if (!titleFromPage)
            return;
        String pageTitle = pageTitleOf(aWebView);//在详情页面没有title，可以直接将url的title给写出来
        if (!TextUtils.isEmpty(pageTitle))
            titleView.setText(pageTitle);
    }

    private String pageTitleOf(final WebView aWebView) {
        // Falls back to the current URL when the page reports no title, so the result is empty
        // only when both are empty.
        return TextUtils.isEmpty(aWebView.getTitle()) ? aWebView.getUrl() : aWebView.getTitle();
    }

    /**
     * 在DetailsActivity中通过DownloadManager下载文件。
     */
    final void startDownload(final String url, final String contentDisposition, final String mimetype) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        DownloadManager downloadManager = (DownloadManager) hostActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file goes under the public Downloads directory in newsdownload, named by
        // URLUtil.guessFileName from the URL, the Content-Disposition header and the MIME type.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));//下载资源路径
        // 目标 SDK 29 起公共目录只能是标准目录之一：放在 Download/newsdownload 下
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "newsdownload/" + URLUtil.guessFileName(url, contentDisposition, mimetype));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Wi-Fi only: on a mobile connection the request stays queued until Wi-Fi is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType(mimetype);

        downloadId = downloadManager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new DownloadCompleteReceiver(this,downloadManager); //接收下载完成广播
        // Registered on the application object rather than on this activity. Each call creates and
        // registers a new receiver and replaces the downloadReceiver field.
        NewsApplication.getInstance().registerReceiver(downloadReceiver, filter);
        Toast.makeText(this, R.string.download_tips, Toast.LENGTH_SHORT).show();
    }

    boolean isDownloadBlocked(final Context context) {
        boolean blocked = false;
        // Both checks always run, so with no network and no mounted card two toasts appear. A true
        // result means the download is blocked.
        if (!NetworkUtils2.getInstance().isConnected(context)) {//在网络环境下下载
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
            blocked = true;
        }
        if (!DeviceUtil.isSdCardMounted()) {//空余SD卡空间
            Toast.makeText(context, R.string.storage_not_available, Toast.LENGTH_LONG).show();
            blocked = true;
        }
        return blocked;
    }
}
