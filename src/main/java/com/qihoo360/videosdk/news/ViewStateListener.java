package com.qihoo360.videosdk.news;

/**
 * View 的显示状态改变通知.
 *
 */
public interface ViewStateListener {
    /**
     * View显示状态变化.
     */
    public void onVisibilityChanged(boolean visible);
    /**
     * 点击状态变化.
     */
    public void onClickChanged(boolean clicked);
    /**
     * 滚动状态变化.
     */
    public void onScrollChanged(boolean scrolled);
    /**
     * 播放状态变化.
     */
    public void onPlayChanged(boolean played);
    /**
     * 全屏状态变化.
     */
    public void onFullscreenChanged(boolean fullscreen);
}
