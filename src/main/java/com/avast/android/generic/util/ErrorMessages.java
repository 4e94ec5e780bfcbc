package com.avast.android.generic.util;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Text for an exception that a screen shows to the user.
 */
public class ErrorMessages {

	public static String getMessage(Context context, Throwable t) {
		String msg = t.getLocalizedMessage();
		return msg != null && msg.length() > 0 ? msg : t.getClass().getSimpleName();
	}

	public static String getMessage(Fragment fragment, Throwable t) {
		return getMessage(fragment.getActivity(), t);
	}
}
