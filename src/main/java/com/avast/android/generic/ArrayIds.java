/*
 * Array resource ids as constants: two fixed numbers and the feedback categories taken from R.
 */
package com.avast.android.generic;

public final class ArrayIds {
	public static final int firstArrayId = 2130968576;
	public static final int secondArrayId = 2130968577;
	public static final int feedbackCategories = R.array.feedback_categories;
}
