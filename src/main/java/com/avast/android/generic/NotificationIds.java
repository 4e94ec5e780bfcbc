package com.avast.android.generic;

/**
 * Ids under which the notification controller posts its two notifications.
 */
public final class NotificationIds {
	public static final int primary = 1;
	public static final int secondary = 2;
}
