/*
 * Serializable holder of a tracking type with its list of URLs, which starts empty rather than
 * null.
 */
package com.jaltelio.toutiao.bean.adbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 追踪链接：类型（1 开始下载，2 下载完成，3 安装）与链接
 */
public class Tracking implements Serializable {

    private static final long serialVersionUID = 1L;

    public int trackingType;
    public List<String> urls = new ArrayList<String>();
}
