/*
 * RecoveryInitiator.initiate registers this receiver on the application context. onReceive
 * unregisters from that same context first, then maps RESULT_OK to INITIATED_AND_VALID and any
 * other result code to SMS_SENDING_FAILED.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the result of the recovery SMS into a recovery state, once.
 */
class SmsSentReceiver extends BroadcastReceiver {

	final RecoveryStateListener listener;

	SmsSentReceiver(RecoveryStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		context.getApplicationContext().unregisterReceiver(this);
		listener.onStateChanged(getResultCode() == Activity.RESULT_OK ? RecoveryState.INITIATED_AND_VALID : RecoveryState.SMS_SENDING_FAILED);
	}
}
