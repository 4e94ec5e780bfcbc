/*
 * Deletes every purchase row at the given provider URI through the database's resolver; the passed
 * resolver is ignored.
 */
package com.avast.android.generic.licensing.database;

import android.content.ContentResolver;
import android.net.Uri;

class DeleteOrdersAction implements ContentNotifier {
	final PurchaseDatabase database;
	DeleteOrdersAction(PurchaseDatabase database) {
		this.database = database;
	}
	@Override
	public void notifyUriChanged(Uri uri, ContentResolver resolver) {
		database.resolver.delete(uri, null, null);
	}
}
