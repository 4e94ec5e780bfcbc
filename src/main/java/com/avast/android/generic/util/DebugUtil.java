package com.avast.android.generic.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil {

	public static boolean isDebuggable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isDebugBuild(Context context) {
		return com.avast.android.generic.Application.debugBuild || isDebuggable(context);
	}

	/**
	 * Debug features are offered only in a debuggable build.
	 */
	public static boolean isDebugEnabled(Context context) {
		return isDebuggable(context);
	}

	/**
	 * A genuine copy is a release build installed from the store.
	 */
	public static boolean isGenuine(Context context) {
		return !isDebuggable(context)
				&& "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
	}
}
