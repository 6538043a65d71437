/*
 * A mutable holder for one clip's files, size, length, people, room and upload results. Its
 * setters return the same instance, so a record can be filled in one chained expression. The mode
 * decides which of the two clip kinds it is.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.bralefen.sdk.liveplay.record.bean.LocalVideoInfo;

import java.util.ArrayList;

/**
 * A recorded clip on its way to being published: its files, size and length, who recorded it in
 * which room, and the addresses the uploads gave. Setters chain.
 */
public class RecordData {

    /** A clip made from the device's own videos (with gift marks). */
    public static final int MODE_COMMON_VIDEO = 1;
    /** A clip recorded from the live room's screen. */
    public static final int MODE_SCREEN_VIDEO = 2;

    /**
     * Zero until set. createFromRecord is the only place shown that sets it, so a record made with
     * new RecordData() answers false to both mode checks.
     */
    private int mode;
    /**
     * These hold the clip's own files; the ...Url fields hold what the uploads returned.
     */
    private String video;
    private String cover;
    private String videoUrl;
    private String coverUrl;
    private String contentId;
    /**
     * Stored as given. The caller's unit carries through unchanged, and no range is checked.
     */
    private int duration;
    private int width;
    private int height;
    private String author;
    private String nickname;
    private String originAuthor;
    private String originNickname;
    private String roomId;
    private long recordStreamTime;
    private boolean positionOn;
    private String songId;
    private String songName;
    private ArrayList<LocalVideoInfo> localVideoInfoList;

    /** A clip recorded from the live screen. */
    public static RecordData createFromRecord() {
        // The only factory shown. Every other field keeps its Java default (null, 0 or false)
        // until a setter runs.
        RecordData data = new RecordData();
        data.mode = MODE_SCREEN_VIDEO;
        return data;
    }

    public boolean isModeTypeCommonVideo() {
        return mode == MODE_COMMON_VIDEO;
    }

    public boolean isModeTypeScreenVideo() {
        return mode == MODE_SCREEN_VIDEO;
    }

    public int getMode() {
        return mode;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Returns this instance, so createFromRecord().setVideo(p).setCover(c).setDuration(d) fills
     * and returns one object.
     */
    public RecordData setVideo(String video) {
        this.video = video;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public RecordData setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public RecordData setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public RecordData setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public RecordData setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public RecordData setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public RecordData setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public RecordData setHeight(int height) {
        this.height = height;
        return this;
    }

    public RecordData setAuthor(String author) {
        this.author = author;
        return this;
    }

    public RecordData setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public RecordData setOriginAuthor(String originAuthor) {
        this.originAuthor = originAuthor;
        return this;
    }

    public RecordData setOriginNickname(String originNickname) {
        this.originNickname = originNickname;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public RecordData setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public long getRecordStreamTime() {
        return recordStreamTime;
    }

    public RecordData setRecordStreamTime(long recordStreamTime) {
        this.recordStreamTime = recordStreamTime;
        return this;
    }

    public boolean isPositionOn() {
        // Returns false unless the field is given a value.
        return positionOn;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public ArrayList<LocalVideoInfo> getLocalVideoInfoList() {
        // Returns the held list itself, not a copy, so changes made through it change this record.
        // It is null while unassigned.
        return localVideoInfoList;
    }
}
