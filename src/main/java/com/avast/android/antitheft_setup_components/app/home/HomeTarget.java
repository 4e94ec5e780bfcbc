/*
 * Maps the two home destinations to integer codes and back again.
 */
package com.avast.android.antitheft_setup_components.app.home;

public enum HomeTarget {
	DASHBOARD(1),
	NOTIFICATION(2);

	private int value;

	HomeTarget(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Any code other than 1 or 2 returns null, so callers have to handle a missing target.
	 */
	public static HomeTarget fromValue(int value) {
		if (value == NOTIFICATION.getValue()) {
			return NOTIFICATION;
		} else if (value == DASHBOARD.getValue()) {
			return DASHBOARD;
		}

		return null;
	}
}
