/*
 * Dimension resource ids as constants: three fixed numeric ids, plus two option margins for
 * subscription screens taken from R.
 */
package com.avast.android.generic;

public final class DimenIds {
	public static final int firstDimenId = 2131165185;
	public static final int secondDimenId = 2131165186;
	public static final int thirdDimenId = 2131165187;
	// subscription screens
	public static final int optionVerticalMargin = R.dimen.optionVerticalMargin;
	public static final int optionHorizontalMargin = R.dimen.optionHorizontalMargin;
}
