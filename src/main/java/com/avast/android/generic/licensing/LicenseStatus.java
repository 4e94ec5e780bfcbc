/*
 * License states reported through LicensingCallback.onStatus with optional extra data.
 */
package com.avast.android.generic.licensing;

public enum LicenseStatus {
	VALID, UNKNOWN, PROGRESS, NOT_AVAILABLE, NONE;
}
