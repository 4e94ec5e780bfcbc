/*
 * Builds every system notification a controller posts. The constructor creates the channel on
 * Android O and later, and builder() attaches that channel. create turns the data's content and
 * delete intents into PendingIntents with distinct request codes, and falls back to listIntent
 * when there is no content intent. createSecondary also replaces the delete intent with a
 * broadcast to SecondaryClearReceiver.
 */
package com.avast.android.generic.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.avast.android.generic.ResourceIds;

/**
 * Makes the system notifications of a controller: the empty service notification, the primary and the
 * secondary one. A tap fires the data's content intent, or opens the notification list when there is none;
 * clearing the secondary notification clears all secondary ones.
 */
@TargetApi(Build.VERSION_CODES.O)
class NotificationBuilderHelper {

	/**
	 * The same id must be used to create the channel and to build notifications on it, or O and
	 * later would not post them.
	 */
	static final String CHANNEL = "notifications";

	final AbstractNotificationController controller;

	NotificationBuilderHelper(AbstractNotificationController controller) {
		this.controller = controller;
		// Creating a channel with an existing id does not create a second one, so making a helper
		// on each initialize is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((NotificationManager) controller.context.getSystemService(Context.NOTIFICATION_SERVICE))
					.createNotificationChannel(new NotificationChannel(CHANNEL,
							controller.context.getString(ResourceIds.notificationsTitle),
							NotificationManager.IMPORTANCE_DEFAULT));
		}
	}

	@SuppressWarnings("deprecation")
	private Notification.Builder builder() {
		// Before O the channel-less constructor is the only one available; it is deprecated from O
		// on.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(controller.context, CHANNEL)
				: new Notification.Builder(controller.context);
	}

	private PendingIntent listIntent() {
		Intent intent = new Intent(controller.context, AvastNotificationActivity.class);
		// Request code 0 with no extras means every list intent resolves to the same
		// PendingIntent.
		return PendingIntent.getActivity(controller.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	private PendingIntent toPendingIntent(AvastPendingIntent pendingIntent, int requestCode) {
		Intent intent = pendingIntent == null ? null : pendingIntent.toIntent(controller.context);
		// null tells create to fall back to the list intent, and tells setDeleteIntent that there
		// is none.
		if (intent == null) {
			return null;
		}
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
		// request code and intent, so the latest notification's extras win.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		// ACTIVITY falls to the default branch together with any other type.
		switch (pendingIntent.getType()) {
			case SERVICE:
				return PendingIntent.getService(controller.context, requestCode, intent, flags);
			case BROADCAST:
				return PendingIntent.getBroadcast(controller.context, requestCode, intent, flags);
			default:
				return PendingIntent.getActivity(controller.context, requestCode, intent, flags);
		}
	}

	Notification createEmpty() {
		return builder().setSmallIcon(controller.resolveIcon(0)).setOngoing(true)
				.setContentTitle(controller.context.getString(ResourceIds.notificationsTitle))
				.setContentIntent(listIntent()).build();
	}

	Notification createPrimary(NotificationData data) {
		// The request codes keep the four PendingIntents apart: primary content 1 and delete 2,
		// secondary content 3 and delete 4.
		return create(data, 1);
	}

	Notification createSecondary(NotificationData data) {
		Notification notification = create(data, 3);
		// This replaces whatever delete intent create set from the data, so clearing a secondary
		// notification always sends this broadcast.
		notification.deleteIntent = PendingIntent.getBroadcast(controller.context, 0,
				new Intent(controller.context, SecondaryClearReceiver.class), PendingIntent.FLAG_IMMUTABLE);
		return notification;
	}

	private Notification create(NotificationData data, int requestCode) {
		PendingIntent contentIntent = toPendingIntent(data.contentIntent, requestCode);
		Notification notification = builder().setSmallIcon(controller.resolveIcon(data.iconRes))
				.setContentTitle(data.title).setContentText(data.text).setTicker(data.title).setWhen(data.timestamp)
				.setContentIntent(contentIntent != null ? contentIntent : listIntent())
				.setDeleteIntent(toPendingIntent(data.deleteIntent, requestCode + 1)).build();
		// The data's flags are ORed onto what the builder set, so for example FLAG_ONGOING_EVENT
		// from the data survives.
		notification.flags |= data.flags;
		return notification;
	}
}
