/*
 * Reports the result of a call between modules: the event type, an id, a result code and a
 * message.
 */
package com.qihoo360.videosdk.news2;

/**
 * 模块间功能调用的结果监控器
 *
 */
public interface ResultListener {
    void onEvent(int eventType, int utid, int ret, String message);
}
