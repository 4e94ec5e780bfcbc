/*
 * Stand-in for Google Analytics v2 for Android (EasyTracker), which is not served by a public
 * registry. It keeps one Tracker; nothing is sent anywhere.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;
	private static Tracker tracker;

	public static synchronized EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public static Tracker getTracker() {
		if (tracker == null) {
			throw new IllegalStateException("You must call EasyTracker.getInstance().setContext(context) before getTracker()");
		}
		return tracker;
	}

	public void setContext(Context context) {
		if (tracker == null) {
			tracker = new Tracker(context.getPackageName());
		}
	}

	public void activityStart(Activity activity) {
		setContext(activity);
		tracker.sendView(activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
	}
}
