package com.nativecore.log;

import android.util.Log;

/**
 * Stand-in for the native engine's logger facade (com.nativecore.log.NativeLogger): writes to
 * android.util.Log while enabled.
 */
public class NativeLogger {

	private static volatile boolean enabled = true;

	public static void enableLog() {
		enabled = true;
	}

	public static void disableLog() {
		enabled = false;
	}

	public static void info(String tag, String msg) {
		if (enabled) Log.i(tag, msg);
	}

	public static void debug(String tag, String msg) {
		if (enabled) Log.d(tag, msg);
	}

	public static void warn(String tag, String msg) {
		if (enabled) Log.w(tag, msg);
	}

	public static void error(String tag, String msg) {
		if (enabled) Log.e(tag, msg);
	}
}
