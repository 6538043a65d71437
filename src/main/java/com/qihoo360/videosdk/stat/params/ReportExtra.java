package com.qihoo360.videosdk.stat.params;

import com.qihoo360.videosdk.template.BaseTemplate;

/**
 * 用于上报的统计参数
 */
public class ReportExtra {
    public int startIndex;//场景
    public int pageSize;//子场景
    public int totalCount;//关联场景
    public int mode;//关联子场景
    public String title;
    public String category;

    public static ReportExtra fromRequest(BaseTemplate template) {
        ReportExtra ret = new ReportExtra();
        ret.startIndex = template.scene;
        ret.pageSize = template.subscene;
        ret.totalCount = template.referScene;
        ret.mode = template.referSubscene;
        ret.title = template.styleType;
        return ret;
    }
}
