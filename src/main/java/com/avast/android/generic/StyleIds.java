package com.avast.android.generic;

/**
 * Resource ids that the generic library reads, named after the R fields they hold.
 */
public final class StyleIds {
	public static final int row = R.style.UiRow;
	public static final int languageSelectorRow = R.style.UiRow_LanguageSelector;
}
