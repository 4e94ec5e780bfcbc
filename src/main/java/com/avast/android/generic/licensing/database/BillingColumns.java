/*
 * Column names for the purchase-history table that BillingProvider creates and PurchaseDatabase
 * reads and writes, including in other packages' providers during a merge. _ID comes from
 * BaseColumns and becomes the integer primary key. Names mix snake_case and camelCase and are used
 * exactly as written.
 */
package com.avast.android.generic.licensing.database;

import android.provider.BaseColumns;

interface BillingColumns extends BaseColumns {

	//
	// Define the column names
	//
	
	public static final String ORDER_ID = "order_id";
	
	public static final String PRODUCT_ID = "productId";

	/**
	 * Holds the PurchaseState ordinal: 0 for PURCHASED, 1 for CANCELED, 2 for REFUNDED.
	 */
	public static final String STATE = "state";

	public static final String PURCHASE_TIME = "purchaseTime";
	
	public static final String DEVELOPER_PAYLOAD = "developerPayload";
	
	public static final String TOKEN = "token";
	
	public static final String SIGNED_DATA = "signedData";
	
	public static final String SIGNATURE = "signature";

	public static final String TIMESTAMP = "timestamp";
	
	/**
	 * CONFIRMED, VALIDITY and SUBSCRIPTION are written as 0/1 integers; VALIDITY may also be NULL.
	 */
	public static final String CONFIRMED = "confirmed";
	
	public static final String VALIDITY = "validity";
	
	public static final String EXPIRE_DATE = "expire_date";
	
	public static final String NEXT_CHECK_DATE = "next_check_date";
	
	public static final String SUBSCRIPTION = "subscription";
}
