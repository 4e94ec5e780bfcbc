/*
 * Static logcat front end shared by the whole process. One enabled switch and one default tag,
 * both static, govern every overload. Each overload picks a priority (DEBUG, INFO, WARN or ERROR)
 * and a tag, either the default or the one passed, and all of them funnel into print.
 */
package com.avast.android.generic.util;

import android.content.Context;
import android.util.Log;

/**
 * Logcat output that is switched on by the application (debuggable build or marker file).
 */
public class DebugLog {

	/**
	 * Off until setEnabled(true); while false, print returns before writing anything.
	 */
	private static boolean enabled = false;
	/**
	 * Tag for the overloads that take none; setTag changes it for all later calls.
	 */
	private static String tag = "AvastGeneric";

	public static void setEnabled(boolean enabled) {
		DebugLog.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setTag(String tag) {
		DebugLog.tag = tag;
	}

	private static void print(int priority, String logTag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}
		// With a throwable, the message and its stack trace go out as one entry joined by a
		// newline. Without one, String.valueOf turns a null message into the text "null" instead
		// of failing.
		Log.println(priority, logTag, t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t));
	}

	public static void log(String msg) {
		print(Log.DEBUG, tag, msg, null);
	}

	public static void log(String msg, Throwable t) {
		print(Log.DEBUG, tag, msg, t);
	}

	public static void log(String logTag, String msg) {
		print(Log.DEBUG, logTag, msg, null);
	}

	public static void log(String logTag, String msg, Throwable t) {
		print(Log.DEBUG, logTag, msg, t);
	}

	public static void log(String logTag, Context context, String msg) {
		print(Log.DEBUG, logTag, msg, null);
	}

	public static void logException(String logTag, String msg, Throwable t) {
		print(Log.ERROR, logTag, msg, t);
	}

	public static void logException(String logTag, Context context, String msg, Throwable t) {
		print(Log.ERROR, logTag, msg, t);
	}

	public static void logError(String msg, Throwable t) {
		print(Log.ERROR, tag, msg, t);
	}

	public static void d(String msg) {
		print(Log.DEBUG, tag, msg, null);
	}

	public static void debug(String msg) {
		print(Log.DEBUG, tag, msg, null);
	}

	public static void debug(String logTag, String subTag, String msg) {
		// The sub-tag prefixes the message, for example subTag "sync" and msg "done" log "sync:
		// done".
		print(Log.DEBUG, logTag, subTag + ": " + msg, null);
	}

	public static void info(String logTag, String msg) {
		print(Log.INFO, logTag, msg, null);
	}

	public static void w(String msg, Throwable t) {
		print(Log.WARN, tag, msg, t);
	}

	public static void warn(String logTag, String msg) {
		print(Log.WARN, logTag, msg, null);
	}

	public static void e(String msg, Throwable t) {
		print(Log.ERROR, tag, msg, t);
	}

	public static void e(String logTag, String msg, Throwable t) {
		print(Log.ERROR, logTag, msg, t);
	}

	public static void error(String msg, Throwable t) {
		print(Log.ERROR, tag, msg, t);
	}

	public static void error(String logTag, String msg, Throwable t) {
		print(Log.ERROR, logTag, msg, t);
	}
}
