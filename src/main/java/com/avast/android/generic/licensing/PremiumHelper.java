package com.avast.android.generic.licensing;

import android.content.Context;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;

/**
 * Whether the user has premium, as the licence check last stored it.
 */
public class PremiumHelper {

	public static boolean isPremium(Context context) {
		return ServiceLocator.getService(context, EditionProvider.class).isPremiumUser();
	}
}
