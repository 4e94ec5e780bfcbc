package com.avast.android.generic;

import android.net.Uri;

/**
 * The uri that observers of a notification controller's list watch: the controller's uri with "notify" appended.
 */
public final class NotificationUris {

	public static Uri buildNotifyUri(Uri base) {
		return base.buildUpon().appendPath("notify").build();
	}
}
