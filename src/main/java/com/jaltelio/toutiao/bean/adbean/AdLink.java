/*
 * Holds two strings, a URL and a label, that are null until set, each with a getter and setter.
 */
package com.jaltelio.toutiao.bean.adbean;

/**
 * 广告下载链接：clickid 与 dstlink
 */
public class AdLink {

    private String url;
    private String label;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
