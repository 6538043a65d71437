package com.qihoo360.videosdk.news2;

import android.os.Bundle;

/**
 * WebView页面打开/关闭接口
 *
 */
public interface WebPageOpener {

    /**
     * Bundle key for the page title passed to openPage and closePage.
     */
    public static final String titleKey = "KEY_TITLE";

    /**
     * Bundle key for the page URL.
     */
    public static final String urlKey = "KEY_URL";

    /**
     * 打开页面
     * @param data 页面数据
     */
    void openPage(Bundle data);

    /**
     * 关闭页面
     * @param data 页面数据
     */
    void closePage(Bundle data);
}
