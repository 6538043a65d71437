/*
 * Holds a label with an int count, each with a getter and setter and no checks.
 */
package com.jaltelio.toutiao.bean;

/**
 * 带标签的数值（字体大小选项）
 */
public class TagCount {

    private String label;
    private int count;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
