package com.avast.android.generic.app.account;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.NetworkUtils;
import com.avast.android.generic.util.UtilException;

/**
 * Helper for the C2DM registration during the account connection.
 * 
 */
abstract class ConnectAccountHelper {

	/** Helper's host */
	final AccountConnector host;

	/** Indicator that a receiver has been registered */
	private boolean receiverRegistered;

	/** Internal broadcast receiver for the C2DM registration */
	private BroadcastReceiver registrationReceiver;

	/**
	 * The receiver is created once here but only registered when register() runs.
	 */
	public ConnectAccountHelper(AccountConnector c) {
		// remember the connector
		this.host = c;

		// create the registration receiver
		receiverRegistered = false;
		registrationReceiver = new RegistrationReceiver(this, c);
	}

	/**
	 * Registers the device for C2DM. If the timeout is reached and the registration is still not
	 * complete, the receiver is unregistered and a failure is reported.
	 * 
	 * @see NetworkUtils#registerForC2DM(android.content.Context)
	 */
	protected void register(int timeout) {
		// Below API level 8 nothing is registered and failure is reported immediately.
		try {

			// register for C2DM
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				// The receiver goes up before the request is sent, so an early response is not
				// missed.
				registerReceiver();
				NetworkUtils.registerForC2DM(host.context);

				// create timeout runnable
				RegistrationTimeoutRunnable r = new RegistrationTimeoutRunnable(this);
				Handler handler = new Handler(Looper.getMainLooper());
				// The timeout is in milliseconds. Once success or failure has been reported the
				// receiver is gone, so the timeout then does nothing.
				handler.postDelayed(r, timeout);

			} else {
				// registration not available below API level 8, show err
				reportFailure(host.context.getString(ResourceIds.c2dm_unsupported));
			}

		} catch (UtilException ex) {
			// C2DM registration error
			DebugLog.error("ConnectAccountHelper", "C2DM registration error", ex);
			// The receiver may already be registered when registerForC2DM throws, so it must be
			// removed before reporting.
			unregisterReceiver();
			reportFailure(host.context.getString(ResourceIds.c2dm_registration_failed));
		}
	}

	/**
	 * Registers the C2DM receiver on the intent for the C2DM registration end.
	 */
	private void registerReceiver() {
		// register a BroadcastReceiver for C2DM registration response
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.google.android.c2dm.intent.REGISTRATION");
		filter.addCategory(host.context.getPackageName());
		// Only senders holding the SEND permission can deliver, and the package-name category
		// limits it to responses for this app.
		host.context.registerReceiver(registrationReceiver, filter, "com.google.android.c2dm.permission.SEND", null);
		receiverRegistered = true;
	}

	/**
	 * Unregisters the C2DM receiver.
	 */
	private void unregisterReceiver() {
		// The flag makes repeated calls harmless; errors from the platform on unregistering are
		// swallowed.
		if (receiverRegistered) {
			// unregister the internal C2DM registration receiver
			try {
				host.context.unregisterReceiver(registrationReceiver);
			} catch (Exception ex) { // ignored
			}
			receiverRegistered = false;
		}
	}

	/**
	 * Report success back to the callback.
	 * 
	 * @param cid
	 *            The value passed to the success callback.
	 */
	final void reportSuccess(String cid) {
		// end receiver
		unregisterReceiver();

		// report back
		postSuccess(cid);
	}

	/**
	 * Report failure back to the callback.
	 * 
	 * @param description
	 *            The error description.
	 */
	final void reportFailure(String description) {
		// end receiver
		unregisterReceiver();

		// report back
		postFailure(description);
	}

	/**
	 * Posts back a failure after timeout.
	 */
	final void onRegistrationTimeout() {
		// A registered receiver means no outcome has been reported yet, so a late timeout cannot
		// report a second result.
		if (receiverRegistered) {
			DebugLog.warn("ConnectAccountHelper", "C2DM registration error (timeout)");
			unregisterReceiver();
			postFailure(host.context.getString(ResourceIds.c2dm_registration_failed));
		}
	}

	/**
	 * Report the failure to the callback on the UI thread.
	 */
	private void postFailure(String description) {
		// Callbacks are always posted to the main looper, so they run later on the UI thread even
		// when reported from it.
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new FailureRunnable(this, description));
	}

	/**
	 * Report the success to the callback on the UI thread.
	 */
	private void postSuccess(String cid) {
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new SuccessRunnable(this, cid));
	}

	/**
	 * Success callback.
	 */
	public abstract void onSuccess(String cid);

	/**
	 * Failure callback.
	 */
	public abstract void onFailure(String description);

}
