/*
 * One-method contract through which an implementer is handed its counterpart of type T.
 */
package com.jaltelio.toutiao.view;

/**
 * 绑定界面与其 presenter
 */
public interface BaseView<T> {

    void attachView(T view);
}
