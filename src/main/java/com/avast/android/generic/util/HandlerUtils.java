package com.avast.android.generic.util;

import android.support.v4.app.Fragment;

public class HandlerUtils {

	/**
	 * Closes the screen of a handler fragment.
	 */
	public static void close(Fragment handler) {
		FragmentUtils.finishActivity(handler);
	}
}
