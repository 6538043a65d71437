/*
 * Adds start and stop calls to the presenter package's BaseContract of the same name.
 */
package com.jaltelio.toutiao.base;

/**
 * 页面的开始与结束
 */
public interface BaseContract extends com.jaltelio.toutiao.presenter.BaseContract {

    void start();

    void stop();
}
