/*
 * Serializable pair of public fields: an event type and its URL.
 */
package com.jaltelio.toutiao.bean.adbean;

import java.io.Serializable;

/**
 * 点击事件：类型（1 打开链接，2 下载）与链接
 */
public class Event implements Serializable {

    private static final long serialVersionUID = 1L;

    public int eventType;
    public String eventUrl;
}
