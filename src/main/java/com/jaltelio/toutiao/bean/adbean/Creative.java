/*
 * Serializable holder with public fields for one creative: id, type, a banner, impression and
 * click URLs, events, trackings, content and native ads. The banner and every list are created
 * empty, so none of them is null on a new instance.
 */
package com.jaltelio.toutiao.bean.adbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告创意
 */
public class Creative implements Serializable {

    private static final long serialVersionUID = 1L;

    public String creativeId;
    public int type;
    public Banner banner = new Banner();
    public List<String> impressionUrls = new ArrayList<String>();
    public List<String> clickUrls = new ArrayList<String>();
    public ArrayList<Event> events = new ArrayList<Event>();
    public List<Tracking> trackings = new ArrayList<Tracking>();
    public String content;
    public ArrayList<Ad_native> nativeAds = new ArrayList<Ad_native>();
}
