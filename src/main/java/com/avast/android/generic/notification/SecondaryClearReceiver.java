package com.avast.android.generic.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a broadcast and clears all secondary notifications.
 */
class SecondaryClearReceiver extends BroadcastReceiver {

	AbstractNotificationController controller;

	@Override
	public void onReceive(Context context, Intent intent) {
		controller.clearSecondary();
	}
}
