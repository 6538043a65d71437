package com.interf;

/**
 * Host side of com.evsano.TransformController: style activation, layout and errors.
 */
public interface TransformCallback {

	/**
	 * Each method names the style it concerns, except onPlayError and onStreamInfo.
	 */
	void onStyleActive(int style);

	void onReady(int style);

	void onLayout(int style, int width, int height);

	void onPlayError(int errType, int errCode);

	boolean isDisplayReady(int style);

	void onStreamInfo(int length, int p2, long start, long end);

	void onSizeChanged(int style, int width, int height);
}
