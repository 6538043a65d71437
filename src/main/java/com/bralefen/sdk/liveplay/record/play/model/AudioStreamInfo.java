/*
 * Holds the properties of one audio stream as read by Gson. Each field is tied to its snake_case
 * JSON key through @SerializedName and marked @Expose, and the nested "tags" object becomes an
 * AudioTags. The accessors only read and write fields, with no checks or conversion, so any key
 * missing from the JSON leaves its field null. ProbeResult holds an instance of this type as its
 * audio stream.
 */
package com.bralefen.sdk.liveplay.record.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioStreamInfo {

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
     * Sample rate is kept as text rather than a number, so callers must parse it before doing
     * arithmetic with it.
     */
    @Expose
    @SerializedName("sample_rate")
    private String sampleRate;
    @Expose
    @SerializedName("channels")
    private Integer channels;
    @Expose
    @SerializedName("bits_per_sample")
    private Integer bitsPerSample;
    /**
     * Gson binds by field and serialized key, so the accessor names getRFrameRate and
     * setRFrameRate play no part in the JSON mapping.
     */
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
    private AudioTags tags;

    final ProbeResult owner;

    public AudioStreamInfo(ProbeResult owner) {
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

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public Integer getChannels() {
        return channels;
    }

    public void setChannels(Integer channels) {
        this.channels = channels;
    }

    public Integer getBitsPerSample() {
        return bitsPerSample;
    }

    public void setBitsPerSample(Integer bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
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

    public AudioTags getTags() {
        return tags;
    }

    public void setTags(AudioTags tags) {
        this.tags = tags;
    }
}
