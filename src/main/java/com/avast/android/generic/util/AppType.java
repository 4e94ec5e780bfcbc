package com.avast.android.generic.util;

/**
 * The application that reports through {@link AnalyticsTracker}; the name is its event category.
 */
public enum AppType {
	AAT_SETUP("ms-atSetup");

	final String category;

	AppType(String category) {
		this.category = category;
	}
}
