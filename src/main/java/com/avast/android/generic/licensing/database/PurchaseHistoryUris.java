package com.avast.android.generic.licensing.database;

import android.net.Uri;

public class PurchaseHistoryUris implements BillingColumns {
	
	/**
	 * The content:// style URL for this table
	 */
	public static Uri purchaseHistoryUri(Uri uri) {
		Uri.Builder builder = uri.buildUpon();
		builder.appendPath("purchaseHistory");
		return builder.build();
	}
}
