/*
 * Two boolean resource ids kept as fixed numeric constants.
 */
package com.avast.android.generic;

public final class BoolIds {
	public static final int firstBoolId = 2131099648;
	public static final int secondBoolId = 2131099649;
}
