/*
 * Holds a name with an int count, each with a getter and setter and no checks.
 */
package com.jaltelio.toutiao.bean;

/**
 * 带名称的数值（移动网络图片选项）
 */
public class NamedCount {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
