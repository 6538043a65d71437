/*
 * Declares the operations a news list view exposes: starting it from a Bundle of arguments,
 * seeding its initial template list from a Bundle, a channel, a template plus argument string, or
 * a channel plus Bundle, setting display flags, and handing back its current view data.
 */
package com.qihoo360.videosdk.news.scene;

import android.os.Bundle;

import java.util.List;

/**
 * 列表的接口
 *
 */
public interface NewsListView {

    void startScene(Bundle args);

    void setInitialTemplateList(Bundle args);

    void setSceneTitlePos(int scene);

    void setSceneTheme(int subscene);

    void setInitialTemplateList(String channel);

    void setInitialTemplateList(String template, String args);

    void setCustomGoto(String url);

    void setForceHideIgnoreButton(boolean pullToRefresh);

    void setForceJumpVideoDetail(boolean inviewSearchbar);

    void setForceShowFullscreen(boolean isNoImageMode);

    void setForceShowOnTop(boolean ignorePadding);

    void setNoImageMode(boolean fullscreen);

    void setInitialTemplateList(String channel, Bundle args);

    /**
     * The List is raw, so callers must cast each element themselves.
     */
    List getViewDatas();
}
