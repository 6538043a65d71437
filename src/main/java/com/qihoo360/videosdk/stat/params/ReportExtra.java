/*
 * Carries the scene and item fields attached to a statistics report.
 */
package com.qihoo360.videosdk.stat.params;

import com.qihoo360.videosdk.template.BaseTemplate;

/**
 * 用于上报的统计参数
 */
public class ReportExtra {
    public int scene;//场景
    public int subScene;//子场景
    public int referScene;//关联场景
    public int referSubScene;//关联子场景
    public String styleType;
    public String category;
    public String channel;
    public String url;
    public String videoUrl;

    /**
     * Copies only the four scene values and styleType from the template, so category, channel, url
     * and videoUrl stay null until the caller sets them; a null template throws
     * NullPointerException.
     */
    public static ReportExtra fromRequest(BaseTemplate template) {
        ReportExtra ret = new ReportExtra();
        ret.scene = template.scene;
        ret.subScene = template.subscene;
        ret.referScene = template.referScene;
        ret.referSubScene = template.referSubscene;
        ret.styleType = template.styleType;
        return ret;
    }
}
