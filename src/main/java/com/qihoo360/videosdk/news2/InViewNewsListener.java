/*
 * Callbacks for one news display started through InViewNewsControl.showNews, each carrying that
 * call's taskId.
 */
package com.qihoo360.videosdk.news2;

/**
 * 通过广播来进行展现的监听器
 *
 */
public interface InViewNewsListener {

    void onShow(long taskId, boolean showOk);

    void onOk(long taskId);

    void onCancel(long taskId);

}
