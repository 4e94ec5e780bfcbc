package com.avast.android.generic;

/**
 * Resource ids that the generic library reads, named after the R fields they hold.
 */
public final class StyleableIds {
	public static final int[] row = R.styleable.Row;
}
