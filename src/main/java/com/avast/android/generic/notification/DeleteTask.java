/*
 * Deletes the stored rows of one notification, matched by id and tag, on a background thread, then
 * notifies the controller's notify URI so the list reloads. The static delete also serves callers
 * that already hold a writable database.
 */
package com.avast.android.generic.notification;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.avast.android.generic.NotificationUris;

/**
 * Deletes the stored row of a removed primary notification, then tells the list.
 */
class DeleteTask extends AsyncTask<Void, Void, Void> {

	final AbstractNotificationController controller;
	final long id;
	final String tag;

	DeleteTask(AbstractNotificationController controller, long id, String tag) {
		this.controller = controller;
		this.id = id;
		this.tag = tag;
	}

	static void delete(SQLiteDatabase db, long id, String tag) {
		// SQL "= NULL" matches nothing, so a null tag needs IS NULL; for id 7 with a null tag,
		// only untagged rows with notification_id 7 are removed and tagged rows with id 7 stay.
		if (tag == null) {
			db.delete(NotificationDatabase.TABLE, "notification_id = ? AND notification_tag IS NULL",
					new String[] { String.valueOf(id) });
		} else {
			db.delete(NotificationDatabase.TABLE, "notification_id = ? AND notification_tag = ?",
					new String[] { String.valueOf(id), tag });
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The delete runs before notifyChange, so a reload triggered by the notification already
		// reads the reduced table.
		delete(NotificationDatabase.get(controller.context).getWritableDatabase(), id, tag);
		controller.context.getContentResolver().notifyChange(NotificationUris.buildNotifyUri(controller.uri), null);
		return null;
	}
}
