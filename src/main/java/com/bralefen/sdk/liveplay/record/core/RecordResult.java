/*
 * Carries the outcome of one recording. The code comes from ResultCodes or from endRecording. The
 * rest is an extra integer, a message, the duration in milliseconds since the encoder started, and
 * the video and cover file paths. forCode plus the chained setters let the recorder build a result
 * in one expression. Fields left unset stay 0 or null, as in the error results built by
 * onCtrlError, which carry only a code.
 */
package com.bralefen.sdk.liveplay.record.core;

public class RecordResult {
    private int code, duration, extra;
    private String message;
    private String path;
    private String coverPath;

    public int getExtra() {
        return this.extra;
    }

    public RecordResult setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    public static RecordResult forCode(int code) {
        return new RecordResult().setCode(code);
    }

    public int getCode() {
        return code;
    }

    public RecordResult setCode(int code) {
        this.code = code;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public RecordResult setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public String getPath() {
        return this.path;
    }

    public RecordResult setPath(String path) {
        this.path = path;
        return this;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public RecordResult setCoverPath(String coverPath) {
        this.coverPath = coverPath;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public RecordResult setMessage(String message) {
        this.message = message;
        return this;
    }

}
