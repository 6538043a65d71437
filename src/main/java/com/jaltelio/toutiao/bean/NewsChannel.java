/*
 * Holds a channel's description and URL as two strings that are null until set, each with a getter
 * and setter.
 */
package com.jaltelio.toutiao.bean;

/**
 * 频道的描述与地址
 */
public class NewsChannel {

    private String channelDesc;
    private String channelUrl;

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = channelDesc;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }
}
