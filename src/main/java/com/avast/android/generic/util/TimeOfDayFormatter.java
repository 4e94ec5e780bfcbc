/*
 * Formats a count of minutes since midnight as a clock time in the device's 12- or 24-hour format.
 */
package com.avast.android.generic.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class TimeOfDayFormatter {

	public static String formatMinutes(Context context, int minutes) {
		int hour = minutes / 60;
		int min = minutes % 60;
		
		// Only the hour and minute are printed; for example, 570 minutes gives hour 9 and minute
		// 30.
		return DateFormat.getTimeFormat(context).format(new Date(0, 0, 0, hour, min));
	}
	
}
