package com.avast.android.generic.service;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Base of the library's background services. A running service makes its application context
 * known for the permission checks of the senders.
 */
public abstract class AvastService extends Service {

	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	/**
	 * Whether the application may receive SMS, the fallback channel of the HTTP sender named by
	 * tag; false while no service runs.
	 */
	public static boolean hasSmsPermission(String tag) {
		return appContext != null
				&& appContext.checkCallingOrSelfPermission("android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED;
	}
}
