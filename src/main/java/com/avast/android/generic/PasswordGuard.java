/*
 * Asks for the password when the app is password protected and not yet authorized. requestPassword
 * checks ProtectionState and EditionProvider, then stores the activity in a static weak reference.
 * It registers PasswordMessageHandler on the EventBus for the password request message and shows
 * the password dialog. The handler later reads the stored reference to either authorize or send
 * the task to the back.
 */
package com.avast.android.generic;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.avast.android.generic.access.ProtectionState;
import com.avast.android.generic.ui.PasswordDialog;
import com.avast.android.generic.util.EventBus;

import java.lang.ref.WeakReference;

public class PasswordGuard {

	/**
	 * Weak so the stored activity can still be garbage collected; the handler checks for a null
	 * activity before acting.
	 */
	public static WeakReference<FragmentActivity> activityRef;
	
	public static void requestPassword(FragmentActivity activity) {
		requestPasswordIfNeeded(activity, false);
	}

	private static void requestPasswordIfNeeded(FragmentActivity activity, boolean fresh) {
		
		ProtectionState protectionState = ServiceLocator.getService(activity, ProtectionState.class);
		// A missing ProtectionState counts as not authorized, so the password is asked for.
		if (protectionState == null || !protectionState.isAuthorized()) {
			EditionProvider ep = ServiceLocator.getService(activity.getApplicationContext(), EditionProvider.class);
			// When fresh is true the password-protection setting is skipped. requestPassword
			// always passes false, so there the setting decides.
			if (fresh || (ep != null && ep.isPasswordProtected())) {
				activityRef = new WeakReference<FragmentActivity>(activity);
				
				// We will catch the message so that we exit on cancel
				ServiceLocator.getService(activity, EventBus.class).register(IdRes.passwordRequest, messageCallback);
				PasswordDialog.show(activity.getSupportFragmentManager(), IdRes.passwordRequest);
			}
		}
	}

	
	/**
	 * One shared handler instance, registered again on each password request.
	 */
	public static Handler.Callback messageCallback = new PasswordMessageHandler();
}
