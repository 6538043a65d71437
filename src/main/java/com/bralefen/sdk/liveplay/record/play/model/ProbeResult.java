/*
 * Root of the parsed probe data: Gson fills one FormatInfo, one AudioStreamInfo and one
 * VideoStreamInfo from fixed JSON keys. Each getter returns whatever was read, or null when its
 * key was missing.
 */
package com.bralefen.sdk.liveplay.record.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProbeResult {

    @Expose
    @SerializedName("format")
    private FormatInfo format;
    /**
     * Audio and video are read from the numbered keys "streams0" and "streams1", not from an
     * array.
     */
    @Expose
    @SerializedName("streams0")
    private AudioStreamInfo audioStream;
    @Expose
    @SerializedName("streams1")
    private VideoStreamInfo videoStream;

    public FormatInfo getFormat() {
        return format;
    }

    public void setFormat(FormatInfo format) {
        this.format = format;
    }

    public AudioStreamInfo getAudioStream() {
        return audioStream;
    }

    public void setAudioStream(AudioStreamInfo audioStream) {
        this.audioStream = audioStream;
    }

    public VideoStreamInfo getVideoStream() {
        return videoStream;
    }

    public void setVideoStream(VideoStreamInfo videoStream) {
        this.videoStream = videoStream;
    }
}
