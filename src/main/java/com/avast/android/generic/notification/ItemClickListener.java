/*
 * Handles a tap on a notification row, using the state the adapter stored in the row's view
 * holder.
 */
package com.avast.android.generic.notification;

import android.app.Notification;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final AvastNotificationFragment fragment;

	ItemClickListener(AvastNotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The view's tag is the holder that newView set, so this cast needs a view built by that
		// adapter.
		NotificationViewHolder holder = (NotificationViewHolder) view.getTag();
		if (holder.contentIntent != null) {
			fragment.controller.sendPendingIntent(holder.contentIntent);
		}
		// An auto-cancel row is removed from both the primary and the secondary set, since the
		// holder does not record which one it came from.
		if ((holder.flags & Notification.FLAG_AUTO_CANCEL) > 0) {
			fragment.controller.removePrimaryTagged(holder.notificationId, holder.tag);
			fragment.controller.removeSecondaryTagged(holder.notificationId, holder.tag);

		}
	}
}
