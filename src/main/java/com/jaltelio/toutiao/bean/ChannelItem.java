/*
 * Serializable holder for one channel: id, name, position, a selected value, a fixed position and
 * a visibility, all stored as given with no checks. The no-argument constructor leaves the name
 * null and the ints 0; the full constructor takes the fields in declaration order.
 */
package com.jaltelio.toutiao.bean;

import java.io.Serializable;

/**
 * 频道（数据库 tb_channel_list 的一行）
 */
public class ChannelItem implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private int channelId;
    private String channelName;
    private int position;
    /**
     * selected, fixedPosition and visibility are plain ints, not booleans; their meaning is set by
     * the code that reads them.
     */
    private int selected;
    private int fixedPosition;
    private int visibility;

    public ChannelItem() {
    }

    public ChannelItem(int channelId, String channelName, int position, int selected, int fixedPosition, int visibility) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.position = position;
        this.selected = selected;
        this.fixedPosition = fixedPosition;
        this.visibility = visibility;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getFixedPosition() {
        return fixedPosition;
    }

    public void setFixedPosition(int fixedPosition) {
        this.fixedPosition = fixedPosition;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
