/*
 * The constructor only stores its arguments, and onReceive does all the work. It turns one
 * broadcast's extras into calls on a LicensingCallback and, when one is given, a Handler.Callback.
 */
package com.avast.android.generic.licensing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;

/**
 * Receives ACTION_LICENSING_UPDATE from PurchaseConfirmationService and hands it to the callback,
 * the status last; with loadSettings the stored licence is loaded into the settings first.
 */
public class LicensingBroadcastReceiver extends BroadcastReceiver {
	public static final String ACTION_LICENSING_UPDATE = "com.avast.android.generic.ACTION_LICENSING_UPDATE";
	/** Message.what that the handler callback gets, with the LicenseStatus as obj. */
	public static final int MSG_LICENSING_UPDATE = 1;

	private final Handler.Callback handler;
	private final LicensingCallback callback;
	private final boolean loadSettings;
	private final Uri licenseUri;

	public LicensingBroadcastReceiver(Context context, Handler.Callback handler, LicensingCallback callback,
			boolean loadSettings, Uri licenseUri) {
		this.handler = handler;
		this.callback = callback;
		this.loadSettings = loadSettings;
		this.licenseUri = licenseUri;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Done before the callbacks, so settings loaded here are already in place when the
		// callbacks run.
		if (loadSettings) {
			PurchaseConfirmationService.loadLicenseSettings(context, licenseUri,
					ServiceLocator.getService(context, EditionProvider.class));
		}
		String name = intent.getStringExtra("status");
		// A missing status extra becomes UNKNOWN; any other value must match a LicenseStatus
		// constant name exactly.
		LicenseStatus status = name == null ? LicenseStatus.UNKNOWN : LicenseStatus.valueOf(name);
		// Missing extras fall back to false, 0 and null.
		callback.onValidity(intent.getBooleanExtra("validity", false));
		callback.onTimestamp(intent.getLongExtra("timestamp", 0L));
		callback.onToken(intent.getStringExtra("token"));
		callback.onStatus(status, intent.getStringExtra("message"));
		// handleMessage is called directly, not through a message queue; the Message has no target
		// Handler and carries the same status as obj.
		if (handler != null) {
			handler.handleMessage(Message.obtain(null, MSG_LICENSING_UPDATE, status));
		}
	}
}
