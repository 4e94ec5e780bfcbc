/*
 * Final step of the test-mode run. Once purchases are consumed, it disposes the owner's
 * BillingHelper and shows a plain "Done." message. The purchase and result lists are ignored.
 */
package com.avast.android.generic.licensing.database;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.licensing.model.BillingResult;
import com.avast.android.generic.licensing.model.PurchaseInfo;
import com.avast.android.generic.licensing.model.PurchasesCallback;

import java.util.List;

class TestModeDoneCallback implements PurchasesCallback {

	final TestModeListener owner;
	
	TestModeDoneCallback(TestModeListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinished(List<PurchaseInfo> purchases, List<BillingResult> results) {
		this.owner.manager.dispose();
		Dialogs.showSimpleMessage(this.owner.context, "Done.");
	}
}
