package com.avast.android.generic.licensing;

import android.content.Context;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;

/**
 * The licence state that PurchaseConfirmationService.loadLicenseSettings stored in the settings.
 */
public class PremiumHelper {

	private static EditionProvider settings(Context context) {
		return ServiceLocator.getService(context, EditionProvider.class);
	}

	/**
	 * @return true while a valid licence has not expired
	 */
	public static boolean hasPremium(Context context) {
		return settings(context).isPremiumUser();
	}

	public static boolean isPremium(Context context) {
		return hasPremium(context);
	}

	/**
	 * @return the licence's expiry time in ms; -1 never expires, -2 no licence loaded
	 */
	public static long getExpiryTime(Context context) {
		return settings(context).getLong("licenseExpiry", -2L);
	}

	public static boolean isTrial(Context context) {
		return hasPremium(context) && getPlanId(context).contains("trial");
	}

	public static String getPlanId(Context context) {
		return settings(context).getString("licenseProductId", "");
	}

	public static boolean isAutoRenewable(Context context) {
		return settings(context).getBoolean("licenseSubscription", false);
	}
}
