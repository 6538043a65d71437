/*
 * A NewsItem that also carries an ad space: its id, format, type and list of creatives.
 */
package com.jaltelio.toutiao.bean.adbean;

import com.jaltelio.toutiao.bean.NewsItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告（开屏广告缓存于文件 "ad"；列表中的广告行）
 */
public class AdItem extends NewsItem {

    private static final long serialVersionUID = 1L;

    /**
     * Created up front, so adspace is not null on a new item; its creatives list also starts
     * empty.
     */
    public AdSpace adspace = new AdSpace();

    /** 广告位 */
    public static class AdSpace implements Serializable {
        private static final long serialVersionUID = 1L;
        public String adId;
        public int format;
        public int adType;
        public ArrayList<Creative> creatives = new ArrayList<Creative>();
    }
}
