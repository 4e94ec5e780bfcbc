package com.facebook;

/**
 * Stand-in for the obfuscated Facebook SDK 3.x (a sign-in service that is not rebuilt): callback of session state changes.
 */
public interface bu {
	void a(bg session, bz state, Exception exception);
}
