package com.avast.android.generic.util;

/**
 * How a purchase that did not go through ended, as reported to analytics.
 */
public enum PurchaseOutcome {
	PURCHASE_CANCELLED,
	USER_CANCELLED,
	PURCHASE_FAILED
}
