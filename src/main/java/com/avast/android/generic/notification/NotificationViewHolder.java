package com.avast.android.generic.notification;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Pattern to hold view and its dependencies to avoid extensive use of findViwById in a ListView.
 */
class NotificationViewHolder {

	TextView titleView;

	TextView textView;

	ImageView iconView;

	TextView timeView;

	ImageView actionView;

	AvastPendingIntent contentIntent;

	AvastPendingIntent deleteIntent;

	int flags;

	/**
	 * notificationId and tag identify the row for removal on click.
	 */
	long notificationId;

	String tag;
}
