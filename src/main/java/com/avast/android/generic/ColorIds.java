/*
 * Color resource ids as constants, so other code can reach them through one class. Two are fixed
 * numbers; the rest are taken from R for the subscription and account screens.
 */
package com.avast.android.generic;

public final class ColorIds {
	public static final int firstColorId = 2131492878;
	public static final int secondColorId = 2131492879;
	// subscription screens
	public static final int warningText = R.color.warningText;
	public static final int errorText = R.color.errorText;
	public static final int noticeBackground = R.color.noticeBackground;
	public static final int dialogItemTitle = R.color.dialogItemTitle;
	public static final int dialogItemTitleHighlighted = R.color.dialogItemTitleHighlighted;
	// account screens
	public static final int check_text = R.color.check_text;
	public static final int check_text_warning = R.color.check_text_warning;
	public static final int check_text_error = R.color.check_text_error;
}
