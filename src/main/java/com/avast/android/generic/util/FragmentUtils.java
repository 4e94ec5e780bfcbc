package com.avast.android.generic.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A wizard page ends by finishing the activity that hosts it.
 */
public class FragmentUtils {

	public static void finishActivity(Fragment fragment) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Nothing runs once the fragment has left its activity.
	 */
	public static void runOnUiThread(Fragment fragment, Runnable runnable) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(runnable);
		}
	}
}
