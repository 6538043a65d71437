package com.bralefen.sdk.liveplay;

/**
 * Global switches of the record (replay) feature, set through HJLivePlaySDK.Record.
 */
class RecordSettings {
	/**
	 * Volatile, so a change is seen by other threads without locking.
	 */
	static volatile boolean showRecord;
}
