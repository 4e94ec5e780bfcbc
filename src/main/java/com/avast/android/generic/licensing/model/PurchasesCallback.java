package com.avast.android.generic.licensing.model;

import java.util.List;

/**
 * Hears the results of consuming purchases, one result per purchase.
 */
public interface PurchasesCallback {
	void onFinished(List<PurchaseInfo> purchases, List<BillingResult> results);
}
