package com.avast.android.generic.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Formats a point in time (milliseconds) in the device's date and time style.
 */
public class TimeFormatter {

	private final Context context;

	public TimeFormatter(Context context) {
		this.context = context;
	}

	public String format(long time) {
		Date date = new Date(time);
		return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
	}
}
