package com.interf;

/**
 * Notifications of the native player engine (called from native code; names must stay).
 */
public interface PlayListener {

	/**
	 * Do not rename these or change their parameters, since native code calls them by name and
	 * signature.
	 */
	void NotifyPlayState(int what, int extra);

	void NotifySurChange(int width, int height, int reserve);

	void NotifySubtitle(int type, int idx, int msgType, int msgErr);

	void NotifyEditInfo(int type, int idx, long value1, long value2);
}
