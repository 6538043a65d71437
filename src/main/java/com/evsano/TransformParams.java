/*
 * Mutable settings that TransformController.configure() reads to set mode and styles, and that
 * openSource() turns into the play URL and the transcode JSON. Defaults are empty strings, a 90 by
 * 90 size, an image gap of 3000, cache level 1, and 0 for mode and both styles.
 */
package com.evsano;

public class TransformParams {
	private int mode;
	private String playUrl;
	private String picPath;

	private int startTime;
	private int endTime;
	private String srcUrl;
	private int width;
	private int height;
	private int imgGap;
	
	/**
	 * configure() uses this as the edit source's index and MEDIASTYLE value. The default of 2
	 * keeps it apart from the play source's 0, and only index 0 gets LOOPPLAYER.
	 */
	private int editOffset;

	public TransformParams() {
		mode = 0;
		playUrl = "";
		picPath = "";
		startTime = 0;
		endTime = 0;
		srcUrl = "";
		width = 90;
		height = 90;
		imgGap = 3000;
		editOffset = 2;
		editStyle = 0;
		playStyle = 0;
		cacheLevel = 1;
	}

	private int editStyle;

	public void setEditStyle(int style) {
		this.editStyle = style;
	}

	public int getEditStyle() {
		return this.editStyle;
	}

	private int cacheLevel;

	public void setCacheLevel(int level) {
		this.cacheLevel = level;
	}

	public int getCacheLevel() {
		return cacheLevel;
	}

	private int playStyle;

	public void setPlayStyle(int style) {
		this.playStyle = style;
	}

	public int getPlayStyle() {
		return this.playStyle;
	}

	/**
	 * 0 starts in play mode and 1 in edit mode; configure() copies the value without checking it.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public void setPlayUrl(String url) {
		this.playUrl = url;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPicPath(String path) {
		this.picPath = path;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setStartTime(int time) {
		this.startTime = time;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setEndTime(int time) {
		this.endTime = time;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setSrcUrl(String url) {
		this.srcUrl = url;
	}

	public String getSrcUrl() {
		return srcUrl;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return this.width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public void setImgGap(int gap) {
		this.imgGap = gap;
	}

	public int getImgGap() {
		return imgGap;
	}

	public void setEditOffset(int offset) {
		this.editOffset = offset;
	}

	public int getEditOffset() {
		return editOffset;
	}
}
