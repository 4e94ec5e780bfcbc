package com.avast.android.generic.util;

/**
 * The Android release the user says the device runs; it picks the recovery's mount syntax.
 */
public enum AndroidRelease {
	JB, ICS, OLD
}
