package com.avast.android.generic.shepherd;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.DebugLog;

/**
 * Runs on connectivity changes and on its own failsafe alarm, and starts a config download at most
 * once per hour.
 */
public class ShepherdConnectivityChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		EditionProvider settings = ServiceLocator.getService(context, EditionProvider.class);
		if (!settings.isEnabled()) {
			// Module is disabled, do nothing
			return;
		}

		final String action = intent.getAction();
		// The failsafe alarm goes through the same hourly check as a connectivity change, so a run
		// skipped by the throttle gets one more chance 180 s later.
		final boolean failsafe = action.equals("intent.action.SHEPHERD_CONNECTIVITY_FAILSAFE");
		final boolean connected = action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

		if (connected || failsafe) {
			// Schedule failsafe alarm
			if (connected) {
				// Only a real connection schedules the failsafe, so the alarm never re-arms
				// itself.
				scheduleFailsafe(context);
			}

			// run shepherd only if the last run was more than an hour ago
			// For example, with the last run at T, a broadcast before T + 3,600,000 ms does
			// nothing.
			if (System.currentTimeMillis() > settings.getLastRunTime() + 60 * 60 * 1000) {
				ShepherdDownloadService.startUpdate(context, false);
			}
		}
	}

	private static void scheduleFailsafe(Context context) {
		Intent alarmIntent = new Intent("intent.action.SHEPHERD_CONNECTIVITY_FAILSAFE");
		// FLAG_CANCEL_CURRENT replaces any pending failsafe, so several connectivity changes leave
		// one alarm, 180 s after the latest.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		long time = System.currentTimeMillis() + 180 * 1000L;

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC does not wake the device; the alarm is delivered once it is awake.
		am.set(AlarmManager.RTC, time, pendingIntent);
		DebugLog.d("ShepherdConnectivityChangeReceiver failsafe scheduled");
	}

}
