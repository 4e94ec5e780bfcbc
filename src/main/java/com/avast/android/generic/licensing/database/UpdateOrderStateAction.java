/*
 * Applies a partial update to rows in one provider whose ORDER_ID equals the stored key, using
 * database.resolver instead of the passed resolver. Unlike UpdateOrderAction it does not insert,
 * so a provider without that row stays unchanged. The constructor's productId argument is stored
 * as orderId and used as the match key.
 */
package com.avast.android.generic.licensing.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

class UpdateOrderStateAction implements ContentNotifier {
	final PurchaseDatabase database;
	final ContentValues values;
	final String orderId;
	UpdateOrderStateAction(PurchaseDatabase database, ContentValues cv, String productId) {
		this.database = database;
		this.values = cv;
		this.orderId = productId;
	}
	@Override
	public void notifyUriChanged(Uri uri, ContentResolver resolver) {
		database.resolver.update(uri, this.values, BillingColumns.ORDER_ID + "= ?", new String[] {this.orderId});
	}
}
