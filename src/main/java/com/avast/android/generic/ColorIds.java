package com.avast.android.generic;

public final class ColorIds {
	public static final int firstColorId = 2131492878;
	public static final int secondColorId = 2131492879;
}
