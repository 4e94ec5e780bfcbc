/*
 * EventBus callback for the password dialog's result. RESULT_OK marks ProtectionState authorized,
 * and RESULT_CANCELLED moves the activity's task to the back. It returns true for the password
 * request message while the weakly held activity still exists, and false for anything else.
 */
package com.avast.android.generic;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.avast.android.generic.access.ProtectionState;
import com.avast.android.generic.ui.PasswordDialog;

final class PasswordMessageHandler implements Handler.Callback {
	@Override
	public boolean handleMessage(Message msg) {
		final FragmentActivity activity = PasswordGuard.activityRef.get();
		if (msg.what == IdRes.passwordRequest && activity != null) {
			if (msg.arg1 == PasswordDialog.RESULT_OK) {
				ProtectionState protectionState = ServiceLocator.getService(PasswordGuard.activityRef.get(), ProtectionState.class);
				if (protectionState != null) {	
					protectionState.setAuthorized(true);
				}
			}
			if (msg.arg1 == PasswordDialog.RESULT_CANCELLED) {
				activity.moveTaskToBack(true);
			}
			return true;
		}
		return false;
	}
}
