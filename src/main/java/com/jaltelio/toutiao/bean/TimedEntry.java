/*
 * Holds a text entry with a long timestamp and an int index, each with a getter and setter;
 * nothing is checked, and the timestamp's unit is left to its users.
 */
package com.jaltelio.toutiao.bean;

/**
 * 带时间的一条记录（搜索历史）
 */
public class TimedEntry {

    private String content;
    private long timestamp;
    private int index;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
