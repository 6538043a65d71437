/*
 * Chooses the statistics address prefix for a news item from its type: buildUrl sends "show" to
 * the disp.gif/srp.gif paths and every other action to the click paths. Both builders branch the
 * same way: types 1210 and 1211 add where=list and a func value, 1212 and 1213 use a second path
 * with func only, and all other types get the plain path. Every returned builder ends in ? or &,
 * so callers append key=value pairs directly.
 */
package com.qihoo360.videosdk.stat.url;

import com.qihoo360.videosdk.SdkConfig;

import com.qihoo360.videosdk.feed.model.NewsTemplate;

/**
 * 统计上报用的url生成
 */
public class UrlBuilder {

    // 按模板类型选择展示统计地址
    private static StringBuilder buildShowUrl(NewsTemplate item) {
        StringBuilder sbUrl = new StringBuilder();

        if (item.type == 1210) {
            sbUrl.append(SdkConfig.server("http://stats.example") + "/reader_open/disp.gif");
            sbUrl.append("?where=list");
            sbUrl.append("&func=zhuanti");
            sbUrl.append("&");

        } else if (item.type == 1211) {
            sbUrl.append(SdkConfig.server("http://stats.example") + "/reader_open/disp.gif");
            sbUrl.append("?where=list");
            sbUrl.append("&func=kuaibao");
            sbUrl.append("&");

        } else if (item.type == 1212) {
            sbUrl.append(SdkConfig.server("http://stats.example") + "/reader_open/srp.gif");
            sbUrl.append("?func=intexplore_card");
            sbUrl.append("&");

        } else if (item.type == 1213) {
            sbUrl.append(SdkConfig.server("http://stats.example") + "/reader_open/srp.gif");
            sbUrl.append("?func=intexplore_news");
            sbUrl.append("&");

        } else {
            // Ends with ? rather than &, because no parameter has been added yet.
            sbUrl.append(SdkConfig.server("http://stats.example") + "/reader_open/disp.gif?");
        }

        return sbUrl;
    }

    public static StringBuilder buildUrl(NewsTemplate item, String action) {
        // The match is case-sensitive and calls equals on action, so "Show" gets the click address
        // and a null action throws NullPointerException.
        return action.equals("show") ? buildShowUrl(item) : buildListUrl(item);
    }

    // 按模板类型选择点击统计地址
    private static StringBuilder buildListUrl(NewsTemplate item) {
        StringBuilder sbUrl = new StringBuilder();
        if (item.type == 1210) {
            sbUrl.append(SdkConfig.server("http://clicks.example") + "/srv/c");
            sbUrl.append("?where=list");
            sbUrl.append("&func=zhuanti");
            sbUrl.append("&");
        } else if (item.type == 1211) {
            sbUrl.append(SdkConfig.server("http://clicks.example") + "/srv/c");
            sbUrl.append("?where=list");
            sbUrl.append("&func=kuaibao");
            sbUrl.append("&");
        } else if (item.type == 1212) {
            // Unlike 1210 and 1211, these types go to /srv/c2 and leave out where=list, which
            // mirrors the srp.gif branch of buildShowUrl.
            sbUrl.append(SdkConfig.server("http://clicks.example") + "/srv/c2");
            sbUrl.append("?func=intexplore_card");
            sbUrl.append("&");
        } else if (item.type == 1213) {
            sbUrl.append(SdkConfig.server("http://clicks.example") + "/srv/c2");
            sbUrl.append("?func=intexplore_news");
            sbUrl.append("&");
        } else {
            sbUrl.append(SdkConfig.server("http://clicks.example") + "/srv/c?");
        }
        return sbUrl;
    }
}
