package com.avast.android.generic;

public final class StringIds {
	public static final int firstStringId = 2131755008;
	public static final int secondStringId = 2131755009;
	public static final int thirdStringId = 2131755011;
}
