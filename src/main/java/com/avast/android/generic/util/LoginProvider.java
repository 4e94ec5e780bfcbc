package com.avast.android.generic.util;

/**
 * Sign-in provider as reported to the analytics.
 */
public enum LoginProvider {
	FACEBOOK, GPLUS, EMAIL
}
