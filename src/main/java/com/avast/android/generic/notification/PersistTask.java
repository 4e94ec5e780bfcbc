/*
 * Runs on a background thread: writes the notification into the notification table in place of any
 * row with the same id and tag, then signals observers of the controller's notify URI.
 */
package com.avast.android.generic.notification;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.avast.android.generic.NotificationUris;

/**
 * Stores a dismissable primary notification, replacing the row of the same id and tag, then tells the list.
 */
class PersistTask extends AsyncTask<Void, Void, Void> {

	final AbstractNotificationController controller;
	final NotificationData data;

	PersistTask(AbstractNotificationController controller, NotificationData data) {
		this.controller = controller;
		this.data = data;
	}

	@Override
	protected Void doInBackground(Void... params) {
		SQLiteDatabase db = NotificationDatabase.get(controller.context).getWritableDatabase();
		// Delete and insert share one transaction, so if anything throws before
		// setTransactionSuccessful, endTransaction rolls the delete back and the old row stays.
		db.beginTransaction();
		try {
			DeleteTask.delete(db, data.id, data.tag);
			db.insert(NotificationDatabase.TABLE, null, NotificationDatabase.toValues(data));
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		controller.context.getContentResolver().notifyChange(NotificationUris.buildNotifyUri(controller.uri), null);
		return null;
	}
}
