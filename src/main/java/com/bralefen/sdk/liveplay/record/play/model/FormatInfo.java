/*
 * Describes the container as a whole, read by Gson from the "format" object, with its tag block
 * nested as FormatTags. Fields map one-to-one to their @SerializedName keys, the accessors do no
 * checking, and keys absent from the JSON leave their fields null.
 */
package com.bralefen.sdk.liveplay.record.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormatInfo {

    @Expose
    @SerializedName("filename")
    private String fileName;
    /**
     * Read from "nb_streams"; nothing here checks it against the stream objects actually present
     * in ProbeResult.
     */
    @Expose
    @SerializedName("nb_streams")
    private Integer streamCount;
    @Expose
    @SerializedName("format_name")
    private String formatName;
    @Expose
    @SerializedName("duration")
    private String duration;
    /**
     * Size and bit rate are strings rather than numbers, so a caller doing arithmetic has to parse
     * them first.
     */
    @Expose
    @SerializedName("size")
    private String size;
    @Expose
    @SerializedName("bit_rate")
    private String bitRate;
    @Expose
    @SerializedName("tags")
    private FormatTags tags;

    /**
     * Set once in the constructor and not used within this class.
     */
    final ProbeResult owner;

    public FormatInfo(ProbeResult owner) {
        this.owner = owner;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getStreamCount() {
        return streamCount;
    }

    public void setStreamCount(Integer streamCount) {
        this.streamCount = streamCount;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBitRate() {
        return bitRate;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public FormatTags getTags() {
        return tags;
    }

    public void setTags(FormatTags tags) {
        this.tags = tags;
    }
}
