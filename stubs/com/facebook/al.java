package com.facebook;

/**
 * Stand-in for the obfuscated Facebook SDK 3.x (a sign-in service that is not rebuilt): logging behaviours.
 */
public enum al {
	INCLUDE_ACCESS_TOKENS
}
