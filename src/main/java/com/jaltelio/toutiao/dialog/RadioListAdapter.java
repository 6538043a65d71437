/*
 * Base adapter that subclasses complete with a setter for the selected index; shouldSkipStyle
 * returns false unless overridden.
 */
package com.jaltelio.toutiao.dialog;

import android.widget.BaseAdapter;

/**
 * 单选列表对话框的适配器
 */
public abstract class RadioListAdapter extends BaseAdapter {

    public abstract void setSelectedIndex(int index);

    /**
     * 与对话框一致：不跳过样式
     */
    public boolean shouldSkipStyle() {
        return false;
    }
}
