/*
 * Holds one purchase, built either by parsing the store's purchase JSON or by creating a PURCHASED
 * record with matching JSON locally. The raw JSON and signature are kept so PurchaseDatabase can
 * store them in SIGNED_DATA and SIGNATURE.
 */
package com.avast.android.generic.licensing.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents single purchase.
 */
public class PurchaseInfo {
	/**
	 * syncPurchase compares this with "subs" to set the SUBSCRIPTION column.
	 */
	String type;
	String orderId;
	String packageName;
	String productId;
	long purchaseTime;
	PurchaseState state;
	String developerPayload;
	String token;
	String json;
	String signedData;
	
	public PurchaseInfo(String type, String jsonPurchaseInfo, String signedData) throws JSONException {
		this.type = type;
		json = jsonPurchaseInfo;
        JSONObject o = new JSONObject(json);
        // Missing string keys become "" and a missing purchaseTime becomes 0; syncPurchase then
        // keeps the stored purchase time.
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        productId = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        // A missing purchaseState reads as 0, which is PURCHASED; an out-of-range value such as 5
        // becomes CANCELED through fromIndex.
        state = PurchaseState.fromIndex(o.optInt("purchaseState"));
        developerPayload = o.optString("developerPayload");
        // Uses "token" first, then "purchaseToken", and "" when neither key is present.
        token = o.optString("token", o.optString("purchaseToken"));
        this.signedData = signedData;
	}
	
	public PurchaseInfo(String type, String orderId, String packageName, String productId, String developerPayload) {
		this.type = type;
		this.orderId = orderId; 
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = System.currentTimeMillis();
        this.state = PurchaseState.PURCHASED;
        this.developerPayload = developerPayload;
        this.token = "";
        this.signedData = "";
        // Writes the token under purchaseToken, so parsing this JSON back yields the same empty
        // token through the fallback.
        json = "{\"packageName\":\"" + packageName + "\","
        		+ "\"orderId\":\"" + orderId + "\","
        		+ "\"productId\":\"" + productId + "\","
        		+ "\"developerPayload\":\"" + developerPayload + "\","
        		+ "\"purchaseTime\":" + purchaseTime + ","
        		+ "\"purchaseState\":" + state.ordinal() + ","
        		+ "\"purchaseToken\":\"" + token + "\"}";
	}
	
	public String getType() {
		return type;
	}
	
	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public PurchaseState getState() {
		return state;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}

	public String getJson() {
		return json;
	}
	
	public String getSignedData() {
		return signedData;
	}

	@Override
	public String toString() {
		return "PurchaseInfo(type:" + type + "):" + json;
	}
	
}
