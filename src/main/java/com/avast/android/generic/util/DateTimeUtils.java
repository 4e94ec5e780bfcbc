package com.avast.android.generic.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Date and time texts in the user's locale.
 */
public class DateTimeUtils {

	/**
	 * @param flags DateUtils.FORMAT_* flags
	 */
	public static String formatDateTime(Context context, long millis, int flags) {
		return DateUtils.formatDateTime(context, millis, flags);
	}
}
