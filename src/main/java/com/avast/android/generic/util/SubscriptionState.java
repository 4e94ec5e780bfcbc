package com.avast.android.generic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;

/**
 * State of the subscription and its account as the licensing stores it: locks and restrictions,
 * with the ids of the apps each one is lifted for, and the ongoing registration and error states.
 * Also tells which of the family's apps are installed.
 */
public class SubscriptionState {

	static final String PREFERENCES = "subscription_state";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	private static boolean isSet(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	/**
	 * @return true if the stored set of ids under the key holds the app id
	 */
	private static boolean isFor(Context context, String key, int appId) {
		Set<String> ids = prefs(context).getStringSet(key, Collections.<String> emptySet());
		return ids.contains(Integer.toString(appId));
	}

	public static boolean isAccountUnsupported(Context context) {
		return isSet(context, "accountUnsupported");
	}

	public static boolean isAccountLocked(Context context) {
		return isSet(context, "accountLocked");
	}

	public static boolean isAccountUnlockedFor(Context context, int appId) {
		return isFor(context, "accountUnlockedFor", appId);
	}

	public static String getRestriction(Context context) {
		return prefs(context).getString("restriction", null);
	}

	/**
	 * @return the restriction that is lifted for the app, or null
	 */
	public static String getRestrictionFor(Context context, int appId) {
		return isFor(context, "restrictionLiftedFor", appId) ? getRestriction(context) : null;
	}

	public static boolean isCoreLocked(Context context) {
		return isSet(context, "coreLocked");
	}

	public static boolean isCoreUnlockedFor(Context context, int appId) {
		return isFor(context, "coreUnlockedFor", appId);
	}

	public static boolean isDevicesLocked(Context context) {
		return isSet(context, "devicesLocked");
	}

	public static boolean isDevicesUnlockedFor(Context context, int appId) {
		return isFor(context, "devicesUnlockedFor", appId);
	}

	public static boolean hasRemoteError(Context context) {
		return isSet(context, "remoteError");
	}

	public static boolean isRegistrationStarted(Context context) {
		return isSet(context, "registrationStarted");
	}

	public static boolean isRegistrationComplete(Context context, int appId) {
		return isFor(context, "registrationCompleteFor", appId);
	}

	public static String getInternalError(Context context) {
		return prefs(context).getString("internalError", null);
	}

	/**
	 * @return the internal error that is resolved for the app, or null
	 */
	public static String getInternalErrorFor(Context context, int appId) {
		return isFor(context, "internalErrorResolvedFor", appId) ? getInternalError(context) : null;
	}

	public static boolean hasProvisionError(Context context) {
		return isSet(context, "provisionError");
	}

	public static boolean isProvisionResolved(Context context, int appId) {
		return isFor(context, "provisionResolvedFor", appId);
	}

	public static boolean hasServerError(Context context) {
		return isSet(context, "serverError");
	}

	public static boolean isServerResolved(Context context, int appId) {
		return isFor(context, "serverResolvedFor", appId);
	}

	public static boolean isMobileSecurityInstalled(Context context) {
		return isInstalled(context, "com.avast.android.mobilesecurity");
	}

	/**
	 * @return the package of the installed anti-theft app, or null
	 */
	public static String getInstalledAntiTheftPackage(Context context) {
		for (String pkg : new String[] { "com.avast.android.antitheft", "com.avast.android.at_play" }) {
			if (isInstalled(context, pkg)) {
				return pkg;
			}
		}
		return null;
	}

	public static boolean isBackupInstalled(Context context) {
		return isInstalled(context, "com.avast.android.backup");
	}

	private static boolean isInstalled(Context context, String pkg) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
