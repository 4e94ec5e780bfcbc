/*
 * In-memory store of SKU details and purchases, each keyed by product ID and filled through
 * package-private put methods. getPurchases returns a new list, so changing it does not touch the
 * map. getProductIdsByType filters purchases by exact type string.
 */
package com.avast.android.generic.licensing.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingCache {
	
	Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
	Map<String, PurchaseInfo> purchases = new HashMap<String, PurchaseInfo>();
	
	BillingCache() {
	}
	
	public SkuDetails getSkuDetails(String productId) {
		return skuDetails.get(productId);
	}
	
	public boolean hasSkuDetails(String productId) {
		return skuDetails.containsKey(productId);
	}
	
	List<String> getProductIdsByType(String type) {
		List<String> types = new ArrayList<String>();
		for (PurchaseInfo info : purchases.values()) {
			if (info.getType().equals(type)) {
				types.add(info.getProductId());
			}
		}
		return types;
	}
	
	public List<PurchaseInfo> getPurchases() {
		return new ArrayList<PurchaseInfo>(purchases.values());
	}
	
	void putSkuDetails(SkuDetails skuDetails) {
		this.skuDetails.put(skuDetails.getProductId(), skuDetails);
	}
	
	void putPurchase(PurchaseInfo purchase) {
		// A later purchase with the same product ID replaces the earlier one.
		purchases.put(purchase.getProductId(), purchase);
	}
}
