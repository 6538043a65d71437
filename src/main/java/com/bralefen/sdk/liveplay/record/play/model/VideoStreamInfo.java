/*
 * Holds one video stream's properties as read by Gson, with each @Expose field tied to a
 * snake_case key and the nested "tags" object becoming VideoTags. Frame size is numeric, while
 * frame rates and duration are strings that callers must parse themselves. The accessors are plain
 * reads and writes with no validation, and a key absent from the JSON leaves its field null.
 */
package com.bralefen.sdk.liveplay.record.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoStreamInfo {

    @Expose
    @SerializedName("index")
    private Integer index;
    @Expose
    @SerializedName("codec_name")
    private String codecName;
    @Expose
    @SerializedName("codec_type")
    private String codecType;
    /**
     * Width and height are boxed Integers, so an absent key yields null, and unboxing that null
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("width")
    private Integer width;
    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("r_frame_rate")
    private String rFrameRate;
    @Expose
    @SerializedName("avg_frame_rate")
    private String avgFrameRate;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("tags")
    private VideoTags tags;

    /**
     * Set only in the constructor and read nowhere in this class; it is not one of the mapped
     * keys.
     */
    final ProbeResult owner;

    public VideoStreamInfo(ProbeResult owner) {
        this.owner = owner;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getCodecName() {
        return codecName;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public String getCodecType() {
        return codecType;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getRFrameRate() {
        return rFrameRate;
    }

    public void setRFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }

    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public VideoTags getTags() {
        return tags;
    }

    public void setTags(VideoTags tags) {
        this.tags = tags;
    }
}
