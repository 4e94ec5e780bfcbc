/*
 * Runs the periodic config download on a background worker thread and schedules the next run with
 * an alarm. startUpdate sends an intent with a force flag. onHandleIntent fetches only when the
 * stored next-run time has passed or force is set, and then always sets an alarm for the next-run
 * time. fetchConfig sets that time from the server's ttl or to eight hours ahead. Any config body
 * in the response goes to ShepherdConfigManager, and the settings record the last run time and a
 * failure flag.
 */
package com.avast.android.generic.shepherd;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.proto.ShepherdResponse;
import com.avast.android.generic.messaging.ActionType;
import com.avast.android.generic.messaging.EventType;
import com.avast.android.generic.messaging.StreamBackWrapper;
import com.avast.android.generic.util.DebugLog;
import com.avast.license.proto.InstallationInfo;
import com.google.protobuf.InvalidProtocolBufferException;

public class ShepherdDownloadService extends IntentService {

	private EditionProvider settings;

	/**
	 * force set to true skips the next-run check in onHandleIntent; the intent fired by the alarm
	 * carries no extra, so it reads as false.
	 */
	protected static void startUpdate(Context context, boolean force) {
		Intent intent = createServiceIntent(context);
		intent.putExtra("intent.extra.FORCE_UPDATE", force);
		context.startService(intent);
	}

	/**
	 * Explicit intent for this service; scheduleNextRun reuses it, so an alarm-started run is
	 * never forced.
	 */
	private static Intent createServiceIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context.getApplicationContext(), ShepherdDownloadService.class);
		return intent;
	}

	public ShepherdDownloadService() {
		super(ShepherdDownloadService.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		settings = ServiceLocator.getService(this, EditionProvider.class);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		boolean runUpdate = false;
		boolean forceUpdate = intent.getBooleanExtra("intent.extra.FORCE_UPDATE", false);

		// if next update is due now, or update was forced, perform the update
		if (settings.getNextRunTime() <= System.currentTimeMillis() || forceUpdate) {
			runUpdate = true;
		}

		if (runUpdate) {
			boolean ttlInResponse = fetchConfig();
			// When a scheduled fetch fails without a ttl, the retry moves eight hours out (8 *
			// 3600 * 1000 = 28,800,000 ms). A forced run that fails leaves the next-run time
			// unchanged.
			if (!ttlInResponse && !forceUpdate) {
				// no ttl, update again in 8 hours
				settings.setNextRunTime(System.currentTimeMillis() + 8 * 3600 * 1000);
			}
		}

		scheduleNextRun();
	}

	// returns true on success, otherwise whether a ttl was received before the failure
	private boolean fetchConfig() {
		boolean result = false;
		InstallationInfo deviceInfo = DeviceInfoFactory.create(this, settings);

		try {
			// Recorded before the request, so the connectivity receiver's one-hour limit also
			// counts failed attempts.
			settings.setLastRunTime(System.currentTimeMillis());
			ShepherdResponse response = ShepherdResponse.parseFrom(StreamBackWrapper.send(this, deviceInfo, EventType.SHEPHERD, ActionType.NOTHING, null).getData());
			DebugLog.d(getClass().getName() + ": response hasTtl= " + response.hasTtl() + " getTtl=" + response.getTtl());

			if (response.hasTtl()) {
				// The ttl is in seconds; for example, a ttl of 3600 sets the next run 3,600,000 ms
				// from now.
				settings.setNextRunTime(System.currentTimeMillis() + response.getTtl() * 1000L);
				result = true;
			}

			DebugLog.d(getClass().getName() + ": response hasContent= " + response.hasContent());
			if (response.hasContent()) {
				// Only a response with content replaces the stored config; a response with only a
				// ttl keeps the current one.
				ShepherdConfigManager.getInstance(this).update(this, response.getContent().toByteArray());
			}

			settings.setFailed(false);

			if (!result) {
				// no ttl, update again in 8 hours
				settings.setNextRunTime(System.currentTimeMillis() + 8 * 3600 * 1000);
			}
			// Success returns true even without a ttl because the eight-hour default was just set,
			// so onHandleIntent does not set it again.
			return true;
		} catch (InvalidProtocolBufferException e) {
			settings.setFailed(true);
			DebugLog.e(e.getMessage(), e);
		} catch (Exception e) {
			settings.setFailed(true);
			DebugLog.e(e.getMessage(), e);
		}

		// After a failure, result is true only if the ttl was applied before the exception, so
		// that ttl-based next-run time is kept.
		return result;
	}

	private void scheduleNextRun() {
		PendingIntent pendingIntent = PendingIntent.getService(this, 0, createServiceIntent(this), PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// An RTC alarm does not wake the device; it fires at the next-run time once the device is
		// awake.
		am.set(AlarmManager.RTC, settings.getNextRunTime(), pendingIntent);
	}
}
