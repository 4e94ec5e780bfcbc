/*
 * Gathers string resource ids from R.string as static final ints, one field per R field of the
 * same spelling, so library code can refer to the strings without using R directly.
 */
package com.avast.android.generic;

/**
 * Resource ids that the generic library reads, named after the R fields they hold.
 */
public final class Strings {
	// account screens
	public static final int facebookAppId = R.string.facebookAppId;
	// day names (WeekDays)
	public static final int mondayShort = R.string.mondayShort;
	/**
	 * Each weekday has three forms, Short, Long and Narrow, listed Monday first through Sunday, so
	 * there are 21 day fields in all; mondayShort, just above, begins the series.
	 */
	public static final int mondayLong = R.string.mondayLong;
	public static final int mondayNarrow = R.string.mondayNarrow;
	/**
	 * A missing form for any day in the string resources makes this class fail to compile, since
	 * each field reads its R.string field directly.
	 */
	public static final int tuesdayShort = R.string.tuesdayShort;
	public static final int tuesdayLong = R.string.tuesdayLong;
	public static final int tuesdayNarrow = R.string.tuesdayNarrow;
	public static final int wednesdayShort = R.string.wednesdayShort;
	public static final int wednesdayLong = R.string.wednesdayLong;
	public static final int wednesdayNarrow = R.string.wednesdayNarrow;
	public static final int thursdayShort = R.string.thursdayShort;
	public static final int thursdayLong = R.string.thursdayLong;
	public static final int thursdayNarrow = R.string.thursdayNarrow;
	public static final int fridayShort = R.string.fridayShort;
	public static final int fridayLong = R.string.fridayLong;
	public static final int fridayNarrow = R.string.fridayNarrow;
	public static final int saturdayShort = R.string.saturdayShort;
	public static final int saturdayLong = R.string.saturdayLong;
	public static final int saturdayNarrow = R.string.saturdayNarrow;
	public static final int sundayShort = R.string.sundayShort;
	public static final int sundayLong = R.string.sundayLong;
	/**
	 * Sunday comes last here, but field order has no effect on the values.
	 */
	public static final int sundayNarrow = R.string.sundayNarrow;
}
