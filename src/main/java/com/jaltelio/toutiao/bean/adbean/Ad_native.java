/*
 * Serializable holder with public fields for a native ad: id, size, title, image and click URLs,
 * and description.
 */
package com.jaltelio.toutiao.bean.adbean;

import java.io.Serializable;

/**
 * 原生广告字段
 */
public class Ad_native implements Serializable {

    private static final long serialVersionUID = 1L;

    public int nativeId;
    public int height;
    public int width;
    public String title;
    public String imageUrl;
    public String clickUrl;
    public String description;
}
