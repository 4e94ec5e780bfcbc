package com.avast.android.generic;

import android.content.Context;

import java.util.Calendar;

public class WeekDays {

	/**
	 * Index 0 is Monday and index 6 is Sunday. A day outside 0..6 throws
	 * ArrayIndexOutOfBoundsException in the getters.
	 */
	private static final int[] shortDayNames = { 
		Strings.mondayShort, 
		Strings.tuesdayShort, 
		Strings.wednesdayShort, 
		Strings.thursdayShort, 
		Strings.fridayShort, 
		Strings.saturdayShort, 
		Strings.sundayShort };

	private static final int[] longDayNames = { 
		Strings.mondayLong, 
		Strings.tuesdayLong, 
		Strings.wednesdayLong, 
		Strings.thursdayLong, 
		Strings.fridayLong, 
		Strings.saturdayLong, 
		Strings.sundayLong };

	private static final int[] narrowDayNames = { 
		Strings.mondayNarrow, 
		Strings.tuesdayNarrow, 
		Strings.wednesdayNarrow, 
		Strings.thursdayNarrow, 
		Strings.fridayNarrow, 
		Strings.saturdayNarrow, 
		Strings.sundayNarrow };

	public static String getShortDayName(Context ctx, int day) {
		return ctx.getString(shortDayNames[day]);
	}

	public static String getLongDayName(Context ctx, int day) {
		return ctx.getString(longDayNames[day]);
	}

	/**
	 * Converts a bitmask of days to a list of days, as defined in the Calendar class. i=0 means Monday. The first day of the week is adjusted according to locale settings.
	 * 
	 * @param dayMask mask containing data
	 * @return list of days
	 */
	public static int maskToDays(int dayMask) {
		int output = 0;
		// Calendar numbers SUNDAY as 1 and MONDAY as 2. This gives the offset of the locale's
		// first day from Monday: Monday gives 0, Sunday gives 6, Saturday gives 5.
		int firstDay = (Calendar.getInstance().getFirstDayOfWeek() + 7 - 2) % 7;
		int m = 1;
		for (int i = 0; i < 7; i++) {
			// Only the low seven bits are read, and higher bits are dropped.
			if ((dayMask & m) > 0) {
				// Bit i moves to bit (i + firstDay) % 7. With Sunday as first day, bit 0 goes to
				// bit 6 and bit 1 to bit 0.
				output += scaleByPowerOfTwo(2, (i + firstDay) % 7);
			}
			m *= 2;
		}
		return output;
	}

	/**
	 * Converts a bitmask of days to a list of days, as defined in the Calendar class
	 * 
	 * @param dayMask mask containing data
	 * @return list of days
	 */
	public static int maskToDaysLocale(int dayMask) {
		int output = 0;
		int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
		// This is the inverse offset: Sunday-first gives 1 and Monday-first gives 0. It rotates
		// back what maskToDays rotated, since 6 + 1 = 7.
		int firstDay = (7 - ((firstDayOfWeek + 7 - 2) % 7)) % 7;
		int m = 1;
		for (int i = 0; i < 7; i++) {
			if ((dayMask & m) > 0) {
				output += scaleByPowerOfTwo(2, (i + firstDay) % 7);
			}
			m *= 2;
		}
		return output;
	}

	/**
	 * Returns 1 when how is 0, otherwise what times 2^(how-1). With what = 2 this is 2^how, so how
	 * = 3 gives 8.
	 */
	private static int scaleByPowerOfTwo(int what, int how) {
		if (how == 0) {
			return 1;
		}
		int output = what;
		for (int i = 1; i < how; i++) {
			output *= 2;
		}
		return output;
	}
}
