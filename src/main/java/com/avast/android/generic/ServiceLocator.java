package com.avast.android.generic;

import android.content.Context;

public class ServiceLocator {
	/**
	 * The cast is unchecked. A mismatching object only fails with ClassCastException where the
	 * caller assigns the result.
	 */
	public static <T> T getService(Context context, Class<T> service) {
		// Looks the service up in the application context under the string form of its class
		return (T) context.getApplicationContext().getSystemService(service.toString());
	}
}
