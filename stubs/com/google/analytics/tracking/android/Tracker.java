/*
 * Stand-in for Google Analytics v2's Tracker: each hit is written to the log (tag GAv2) instead of
 * being sent to the analytics service.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	private void hit(String type, String text) {
		Log.i("GAv2", trackingId + " " + type + ": " + text);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		hit("event", category + " / " + action + " / " + label + " / " + value);
	}

	public void sendException(String description, Throwable t, boolean fatal) {
		hit("exception", description + (fatal ? " (fatal)" : "") + ": " + t);
	}

	public void sendTransaction(Transaction transaction) {
		hit("transaction", transaction.toString());
	}

	public void sendView(String screenName) {
		hit("view", screenName);
	}
}
