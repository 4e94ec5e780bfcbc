package com.avast.android.generic.util;

/**
 * Outcome of {@link InputValidator#validate(String)}.
 */
public enum ValidationResult {
	VALID, TOO_SHORT, INVALID
}
