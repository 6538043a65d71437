/*
 * Serializable holder with public fields for an image's size, type and creative URL.
 */
package com.jaltelio.toutiao.bean.adbean;

import java.io.Serializable;

/**
 * 广告图片
 */
public class Banner implements Serializable {

    private static final long serialVersionUID = 1L;

    public int height;
    public int width;
    public String type;
    public String creativeUrl;
}
