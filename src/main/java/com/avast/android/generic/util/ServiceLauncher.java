package com.avast.android.generic.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ServiceLauncher {

	/**
	 * Broadcasts also reach the packages that were never started.
	 */
	public static void prepareIntent(Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
	}

	/**
	 * @param className the service class, relative to the package when it starts with a dot
	 */
	public static void startService(Context context, Intent intent, String packageName, String className) {
		intent.setClassName(packageName, className.startsWith(".") ? packageName + className : className);
		context.startService(intent);
	}

	public static void stopService(Context context, Intent intent, String packageName, String className) {
		intent.setClassName(packageName, className.startsWith(".") ? packageName + className : className);
		context.stopService(intent);
	}
}
