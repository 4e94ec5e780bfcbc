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

	/**
	 * @param flags Notification flags, e.g. FLAG_ONGOING_EVENT or FLAG_AUTO_CANCEL
	 * @param contentIntent fired by a tap, or null
	 * @param deleteIntent fired when the notification is cleared, or null
	 */
	public NotificationData(long id, String tag, int iconRes, CharSequence title, CharSequence text, int flags,
			int priority, AvastPendingIntent contentIntent, AvastPendingIntent deleteIntent) {
		this.id = id;
		this.tag = tag;
		this.iconRes = iconRes;
		this.title = title;
		this.text = text;
		this.flags = flags;
		this.priority = priority;
		this.contentIntent = contentIntent;
		this.deleteIntent = deleteIntent;
		this.timestamp = System.currentTimeMillis();
	}
}
