package com.avast.android.generic.licensing.model;

/**
 * Hears how a purchase flow ended; the purchase is null unless the result is a success.
 */
public interface PurchaseFlow {
	void onPurchaseFinished(BillingResult result, PurchaseInfo purchase);
}
