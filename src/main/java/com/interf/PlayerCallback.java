package com.interf;

/**
 * Source state callback of a player/encoder wrapper; each method carries the source index.
 */
public interface PlayerCallback {

	void onStarted(int code);

	void onInfo(int code);

	void onPaused(int code);

	void onStopped(int code);

	/**
	 * In every method, code is the source index and not an error code.
	 */
	void onError(int code);

	void onResumed(int code);
}
