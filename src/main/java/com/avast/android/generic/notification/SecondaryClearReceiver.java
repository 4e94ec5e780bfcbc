/*
 * On any broadcast it receives, looks up the shared notification controller and clears all
 * secondary notifications, firing any delete intents they hold.
 */
package com.avast.android.generic.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.generic.ServiceLocator;

public class SecondaryClearReceiver extends BroadcastReceiver {

	AbstractNotificationController controller;

	@Override
	public void onReceive(Context context, Intent intent) {
		controller = ServiceLocator.getService(context, AbstractNotificationController.class);
		controller.clearSecondary();
	}
}
