package com.avast.android.generic.notification;

/**
 * Plain holder; id and tag together form the controller's NotificationKey.
 */
public class NotificationData {
	long id;
	int iconRes;
	CharSequence title;
	CharSequence text;
	int flags;
	int behaviorFlags;
	AvastPendingIntent contentIntent;
	AvastPendingIntent deleteIntent;
	long timestamp;
	String tag;
	int priority;
	long sortKey;
	long updatedTime;
}
