/*
 * Serializable holder for one news item: ids, type and channel, title, URL, source, creation and
 * publish times, image count, extra data, image list and comment count. getTime and getCreateTime
 * return the same field, so setCreateTime changes both. setImages stores whatever list it is
 * given, including null. getImages returns the list itself, so changes made by callers reach the
 * item.
 */
package com.jaltelio.toutiao.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条新闻（列表行、详情页的 Intent 参数 "news"）
 */
public class NewsItem implements Serializable {

    /**
     * A fixed version id keeps serialized items readable; subclasses such as AdItem declare their
     * own.
     */
    private static final long serialVersionUID = 1L;

    private int channel;
    private int newsType;
    private int newsId;
    private String title;
    private String url;
    private String source;
    private long createTime;
    private long publishTime;
    private int imageCount;
    private String extraData;
    /**
     * Starts empty, so a new item can be appended to without a null check.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private int commentCount;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** 分页用的时间（即 ctime） */
    public long getTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
