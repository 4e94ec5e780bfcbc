/*
 * Deletes every stored notification row whose ongoing column is 0 on a background thread, then
 * notifies the controller's notify URI so observers such as the list fragment reload. Rows stored
 * with ongoing 1 remain.
 */
package com.avast.android.generic.notification;

import android.os.AsyncTask;

import com.avast.android.generic.NotificationUris;

/**
 * Deletes the stored dismissable notifications after they were cleared, then tells the list.
 */
class ClearTask extends AsyncTask<Void, Void, Void> {

	final AbstractNotificationController controller;

	ClearTask(AbstractNotificationController controller) {
		this.controller = controller;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The ongoing column is 1 exactly when FLAG_ONGOING_EVENT was set in the stored flags, as
		// NotificationDatabase.toValues writes it.
		NotificationDatabase.get(controller.context).getWritableDatabase().delete(NotificationDatabase.TABLE,
				"ongoing = 0", null);
		controller.context.getContentResolver().notifyChange(NotificationUris.buildNotifyUri(controller.uri), null);
		return null;
	}
}
