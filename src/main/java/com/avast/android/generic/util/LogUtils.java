package com.avast.android.generic.util;

/**
 * Tagged debug and warning lines, written through DebugLog.
 */
public class LogUtils {

	public static void debug(String tag, String msg) {
		DebugLog.log(tag, msg);
	}

	public static void warn(String tag, String msg) {
		DebugLog.warn(tag, msg);
	}
}
