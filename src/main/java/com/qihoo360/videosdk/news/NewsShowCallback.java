package com.qihoo360.videosdk.news;

/**
 * 新闻展示回调接口.
 */
public interface NewsShowCallback {

    /**
     * 功能介绍: 回调新闻展示.
     */
    boolean onNewsShow(long newsId, String newsJsonStr);
}
