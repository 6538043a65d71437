/*
 * Holds a channel's name, type and label, the label defaulting to empty.
 */
package com.qihoo360.videosdk.feed.model.channel;

public class ChannelCategory {

    public String label = "";
    public String name;
    public String type;
}
