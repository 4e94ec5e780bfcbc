/*
 * Holds one product's store details, parsed from the store's JSON or given field by field. The
 * JSON form also derives a numeric price from the micros amount, which Promotion copies as its
 * price value.
 */
package com.avast.android.generic.licensing.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a product's detail information.
 */
public class SkuDetails {

	String origin;
	String productId;
	String type;
	String price;
	String title;
	String description;
	float priceValue;
	
	String json;

	public SkuDetails(String origin, String jsonSkuDetails) throws JSONException {
		this.origin = origin;
        json = jsonSkuDetails;
        JSONObject o = new JSONObject(json);
        productId = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
        // Micros are divided by one million: 1990000 gives 1.99, and a missing key gives 0.
        priceValue = o.optLong("price_amount_micros") / 1000000f;
	}
		
	/**
	 * This form leaves priceValue at 0 and json null, so toString prints "SkuDetails:null".
	 */
	public SkuDetails(String origin, String productId, String type, String price, String title, String description) {
		this.origin = origin;
		this.json = null;
		this.productId = productId;
		this.type = type;
		this.price = price;
		this.title = title;
		this.description = description;
	}
	
	public String getProductId() {
		return productId;
	}

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public float getPriceValue() {
		return priceValue;
	}

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
	
	
}
