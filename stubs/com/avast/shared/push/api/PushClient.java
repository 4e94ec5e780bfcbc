package com.avast.shared.push.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the C2DM push service (a Google service that can't be had here). register answers
 * the REGISTER request with the REGISTRATION broadcast carrying a new registration id; push (called
 * by the sender, here the replacement account server) delivers a RECEIVE broadcast to the device
 * that holds the id. Broadcasts carry the app's package as category and the C2DM SEND permission.
 */
public class PushClient {

	public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String SEND_PERMISSION = "com.google.android.c2dm.permission.SEND";

	private static final Map<String, Context> devices = new ConcurrentHashMap<String, Context>();

	/**
	 * @return false when the sender is missing, as the service refuses such a request
	 */
	public static boolean register(Context context, String sender) {
		if (sender == null || sender.length() == 0) {
			return false;
		}
		final Context app = context.getApplicationContext();
		final String id = "c2dm-" + UUID.randomUUID();
		devices.put(id, app);
		deliver(app, new Intent(REGISTRATION).putExtra("registration_id", id));
		return true;
	}

	/**
	 * @return false when no device holds the registration id
	 */
	public static boolean push(String registrationId, String message) {
		final Context app = registrationId == null ? null : devices.get(registrationId);
		if (app == null) {
			return false;
		}
		deliver(app, new Intent(RECEIVE).putExtra("message", message));
		return true;
	}

	private static void deliver(final Context app, final Intent intent) {
		intent.addCategory(app.getPackageName());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				app.sendBroadcast(intent, SEND_PERMISSION);
			}
		});
	}
}
