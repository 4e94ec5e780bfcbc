/*
 * One integer resource id kept as a fixed numeric constant.
 */
package com.avast.android.generic;

public final class IntegerIds {
	public static final int firstIntegerId = 2131558413;
}
