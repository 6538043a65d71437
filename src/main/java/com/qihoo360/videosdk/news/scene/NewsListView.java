package com.qihoo360.videosdk.news.scene;

import android.os.Bundle;

import java.util.List;

/**
 * 列表的接口
 *
 */
public interface NewsListView {

    /**
     * setArguments stores the bundle. applyArguments pushes its values into the view.
     */
    void setArguments(Bundle args);

    void applyArguments(Bundle args);

    void setScene(int scene);

    void setSubscene(int subscene);

    void setChannel(String channel);

    /**
     * Takes the template and its arguments as strings.
     */
    void setTemplate(String template, String args);

    void setUrl(String url);

    void setPullToRefresh(boolean pullToRefresh);

    void setInviewSearchbar(boolean inviewSearchbar);

    void setNoImageMode(boolean isNoImageMode);

    void setIgnorePadding(boolean ignorePadding);

    void setFullscreen(boolean fullscreen);

    void loadWithArguments(String channel, Bundle args);

    /**
     * Raw List; the element type is left to the implementation.
     */
    List getViewDatas();
}
