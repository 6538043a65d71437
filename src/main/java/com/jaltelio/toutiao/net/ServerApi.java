/*
 * Maps each endpoint to its path; the paths begin with "/", and RequestParams takes the constant
 * to pick the path.
 */
package com.jaltelio.toutiao.net;

/**
 * 服务器API路径参数
 */
public enum ServerApi {
    APPUP("/newsapi/infoflow/appup"),
    SPLASHAD("/newsapi/infoflow/fmobiad"),
    CHANNELLIST("/newsapi/infoflow/chlist"),
    NEWDATA("/newsapi/infoflow/newinfo"),
    PREVIOUSDATA("/newsapi/infoflow/previousinfo"),
    SEARCH("/newsapi/infoflow/getdatabytitle");

    private String path;

    ServerApi(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
