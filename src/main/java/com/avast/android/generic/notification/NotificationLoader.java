/*
 * Loads the controller's primary notifications, followed by its secondary ones, and turns the
 * combined list into a cursor through NotificationDatabase.toCursor in the table's columns.
 */
package com.avast.android.generic.notification;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

/**
 * Loads the controller's primary notifications, newest first, then its secondary ones, as a cursor.
 */
class NotificationLoader extends AsyncTaskLoader<Cursor> {

	final AbstractNotificationController controller;

	NotificationLoader(Context context, AbstractNotificationController controller) {
		super(context);
		this.controller = controller;
	}

	@Override
	public Cursor loadInBackground() {
		List<NotificationData> list = controller.getPrimaryNotifications();
		// The secondary notifications are appended to the list the controller returned, so they
		// follow the primary ones in the cursor.
		list.addAll(controller.getSecondaryNotifications());
		return NotificationDatabase.toCursor(list);
	}

	@Override
	protected void onStartLoading() {
		// forceLoad on each start keeps no cached cursor, so every start or restart reads the
		// controller again.
		forceLoad();
	}
}
