package com.jaltelio.toutiao.bean;

/**
 * A channel tab: its label and the key its list is loaded by (for the live tab, the live SDK tag).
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
