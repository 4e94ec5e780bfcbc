package com.avast.android.generic.licensing.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Updates the rows whose ORDER_ID equals orderId in one provider, or inserts the row when the
 * provider has none. database.resolver is used, not the passed resolver.
 */
class UpdateOrderAction implements ContentNotifier {
	final PurchaseDatabase database;
	final ContentValues values;
	final String orderId;
	UpdateOrderAction(PurchaseDatabase database, ContentValues cv, String orderId) {
		this.database = database;
		this.values = cv;
		this.orderId = orderId;
	}
	@Override
	public void notifyUriChanged(Uri uri, ContentResolver resolver) {
		if (database.resolver.update(uri, this.values, BillingColumns.ORDER_ID + "= ?", new String[] {this.orderId}) == 0) {
			database.resolver.insert(uri, this.values);
		}
	}
}
