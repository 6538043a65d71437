/*
 * Page lifecycle callbacks that ChannelPageLoader fans out; onPageBackPressed returns true to
 * consume the press.
 */
package com.qihoo360.videosdk.page.sync;

public interface PageItem {

    public void onPageDestroy();

    public void onPagePause();

    public void onPageRefresh();

    public void onPageResume();

    public void onPageVisibilityChanged(boolean visible);

    public boolean onPageBackPressed();

}
