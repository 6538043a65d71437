package com.qihoo360.videosdk.page.sync;

public interface PageItem {

    public void onHide();

    public void onPause();

    public void onRefresh();

    public void onResume();

    public void onVisibilityChanged(boolean visible);

    public boolean isActive();

}
