/*
 * Contract with a single refresh() method that implementers use to reload what they show.
 */
package com.jaltelio.toutiao.presenter;

public interface BaseContract {
    /**
     * 刷新界面
     */
    void refresh();
}
