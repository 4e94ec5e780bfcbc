/*
 * Analytics category; its lowercased name begins an account-connected action.
 */
package com.avast.android.generic.util;

public enum AnalyticsCategory {
	ACCOUNT
}
