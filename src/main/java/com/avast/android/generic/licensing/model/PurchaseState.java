package com.avast.android.generic.licensing.model;

/**
 * The Purchase state of the order. Possible values are 0 (purchased), 1 (cancelled), and 2 (refunded).
 */
public enum PurchaseState {
	/** Purchased (0). */
	PURCHASED,
	/** Cancelled (1). */
	CANCELED,
	/** Refunded (2). */
	REFUNDED;
	
	/**
	 * The index is the declaration order, because ordinals are what get stored and parsed, so
	 * constants must not be reordered.
	 */
	public static PurchaseState fromIndex(int index) {
		PurchaseState[] allValues = values();
		
		if (index < 0 || index >= allValues.length) {
			// unknown index maps to CANCELED
			return CANCELED;
		} else {
			return allValues[index];
		}
	}
}
