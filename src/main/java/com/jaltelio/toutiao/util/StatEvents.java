/*
 * Constant names, labels and values passed to the statistics logger. AdManager compares
 * AD_TYPE_SPLASH and AD_TYPE_NATIVE with an ad's adType and labels its show, click and download
 * events SPLASH or NATIVE. For download reports a suffix is appended to that label, so 'splash' +
 * INSTALL_SUFFIX gives 'splash_install'.
 */
package com.jaltelio.toutiao.util;

public class StatEvents {

    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";
    public static final String VALUE_4 = "4";

    //本地广告类型
    public static final int AD_TYPE_SPLASH = 3;
    public static final int AD_TYPE_NATIVE = 5;

    //底部菜单
    public static final String MENU_NEWS = "menu_news";
    public static final String MENU_VIDEO = "menu_video";
    public static final String MENU_LIVE = "menu_live";
    public static final String MENU_SETTINGS = "menu_settings";

    //新闻页搜索框点击数
    public static final String NEWSPAGE_SEARCH_CLICK = "newspage_search_click";

    //搜索点击数
    public static final String SEARCH_CLICK = "search_click";

    //阅读页顶部菜单点击
    public static final String READNEWS_TAB = "readnews_tab";

    //下拉刷新
    public static final String NEWS_DROPDOWN_REFRESH = "news_dropdown_refresh";

    //频道编辑点击
    public static final String CHANNEL_EDIT_CLICK = "channel_edit_click";

    //删除频道
    public static final String CHANNEL_DELETE = "channel_delete";

    //添加频道
    public static final String CHANNEL_ADD = "channel_add";

    //字体大小
    public static final String FONT_SIZE = "font_size";

    //检查更新
    public static final String CHECK_UPDATE_CLICK = "check_update_click";

    //广点通广告展示
    public static final String GDT_AD_SHOW = "gdt_ad_show";

    //广点通广告点击
    public static final String GDT_AD_CLICK = "gdt_ad_click";

    //广点通广告下载
    public static final String GDT_AD_DOWNLOAD = "gdt_ad_download";

    //原生广告
    public final static String NATIVE = "native";

    //开屏广告
    public final static String SPLASH = "splash";

    /**
     * The suffixes begin with an underscore because they are concatenated directly onto NATIVE or
     * SPLASH with no separator.
     */
    public final static String DOWNLOAD_START_SUFFIX = "_download_start";

    public final static String DOWNLOAD_END_SUFFIX = "_download_end";

    public final static String INSTALL_SUFFIX = "_install";
}
