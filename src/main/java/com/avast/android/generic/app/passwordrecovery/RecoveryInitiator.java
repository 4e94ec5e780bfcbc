package com.avast.android.generic.app.passwordrecovery;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.ui.PasswordChecker;
import com.avast.android.generic.util.DebugLog;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Starts password recovery: a new temporary access code, valid for a day, is sent by SMS to the
 * recovery number. The SMS outcome reaches the listener as INITIATED_AND_VALID or
 * SMS_SENDING_FAILED.
 */
public class RecoveryInitiator {

	static final String KEY_RECOVERY_NUMBER = "tempaccesscoderecoverynumber";

	static final String ACTION_SMS_SENT = "com.avast.android.generic.app.passwordrecovery.ACTION_SMS_SENT";

	static final long CODE_VALIDITY = 24L * 60 * 60 * 1000;

	/**
	 * @param number the recovery number, or null for the stored one
	 * @return false when there is no recovery number or the SMS could not be handed on
	 */
	public static boolean initiate(Context context, RecoveryStateListener listener, String number) {
		if (number == null) {
			number = ServiceLocator.getService(context, EditionProvider.class).getString(KEY_RECOVERY_NUMBER, null);
		}
		if (TextUtils.isEmpty(number)) {
			return false;
		}
		final Context app = context.getApplicationContext();
		final SmsSentReceiver receiver = new SmsSentReceiver(listener);
		try {
			final String code = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
			new PasswordChecker(app).setTemporaryPassword(code, System.currentTimeMillis() + CODE_VALIDITY);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				app.registerReceiver(receiver, new IntentFilter(ACTION_SMS_SENT), Context.RECEIVER_NOT_EXPORTED);
			} else {
				app.registerReceiver(receiver, new IntentFilter(ACTION_SMS_SENT));
			}
			final PendingIntent sent = PendingIntent.getBroadcast(app, 0, new Intent(ACTION_SMS_SENT).setPackage(app.getPackageName()),
					PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
			SmsManager.getDefault().sendTextMessage(number, null, app.getString(ResourceIds.recovery_sms, code), sent, null);
			return true;
		} catch (Exception e) {
			DebugLog.log("Password recovery failed", e);
			try {
				app.unregisterReceiver(receiver);
			} catch (IllegalArgumentException notRegistered) {
				// registering failed
			}
			return false;
		}
	}
}
