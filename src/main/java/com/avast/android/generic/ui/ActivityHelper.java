package com.avast.android.generic.ui;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Sets up the action bar of a screen.
 */
public class ActivityHelper {

	private final SherlockFragmentActivity activity;

	ActivityHelper(SherlockFragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * The home icon leads back up.
	 */
	public void setUp() {
		if (activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
}
