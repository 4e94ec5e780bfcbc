/*
 * Started by BillingHelper setup in test mode. It reads the current inventory and consumes every
 * purchase found there. TestModeDoneCallback does the closing step afterward.
 */
package com.avast.android.generic.licensing.database;

import android.content.Context;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.licensing.model.BillingCache;
import com.avast.android.generic.licensing.model.BillingHelper;
import com.avast.android.generic.licensing.model.BillingResult;
import com.avast.android.generic.licensing.model.PurchaseInfo;
import com.avast.android.generic.licensing.model.TestModeRunner;
import com.avast.android.generic.util.AppLog;

import java.util.List;

final class TestModeListener implements TestModeRunner {
	
	final BillingHelper manager;
	final Context context;
	
	TestModeListener(BillingHelper manager, Context context) {
		this.manager = manager;
		this.context = context;
	}
	@Override
	public void onStart(BillingResult result) {
		try {
			BillingCache inv;
			// The result argument is not inspected; the inventory is queried regardless of how
			// setup went.
			inv = this.manager.queryInventory(false, null, null);
			List<PurchaseInfo> purchases = inv.getPurchases();
			TestModeDoneCallback callback = new TestModeDoneCallback(this);
			this.manager.consumePurchases(purchases, callback);
		} catch (Exception e) {
			AppLog.log("AvastGenericLic", "Error test mode", e);
			Dialogs.showMessage(context, "Error: " + e.getMessage());
		}
	}
}
