/*
 * Attribute resource ids as constants: four fixed numeric ids, plus the subscription header layout
 * taken from R.
 */
package com.avast.android.generic;

public final class AttrIds {
	public static final int firstAttrId = 2130772020;
	public static final int secondAttrId = 2130772034;
	public static final int thirdAttrId = 2130772152;
	public static final int fourthAttrId = 2130771983;
	// subscription screens
	public static final int subscriptionHeaderLayout = R.attr.subscriptionHeaderLayout;
}
