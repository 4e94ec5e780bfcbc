/*
 * Restarts the notification fragment's loader 10005 so the list reloads when observed content
 * changes, but only while the fragment has an activity, is added and is visible.
 */
package com.avast.android.generic.notification;

import android.database.ContentObserver;
import android.os.Handler;

class ChangeObserver extends ContentObserver {

	final AvastNotificationFragment fragment;

	public ChangeObserver(AvastNotificationFragment fragment, Handler handler) {
		super(handler);
		this.fragment = fragment;
	}

	@Override
	public boolean deliverSelfNotifications() {
		// Changes this observer causes itself are not delivered.
		return false;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (fragment.getActivity() == null || !fragment.isAdded() || !fragment.isVisible()) {
			return;
		}

		//notifications have changed, restart the loader
		fragment.loaderManager.restartLoader(10005, null, fragment);
	}
}
