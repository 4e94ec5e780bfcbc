package com.avast.android.generic.util;

import android.util.Patterns;

/**
 * Checks the email address that the user types in.
 */
public class InputValidator {

	/** Shortest address that can be valid, such as a@b.cz */
	static final int MIN_EMAIL_LENGTH = 6;

	public static String normalize(String email) {
		return email == null ? "" : email.trim().toLowerCase();
	}

	public static ValidationResult validate(String email) {
		if (email.length() < MIN_EMAIL_LENGTH) {
			return ValidationResult.TOO_SHORT;
		}
		return Patterns.EMAIL_ADDRESS.matcher(email).matches() ? ValidationResult.VALID : ValidationResult.INVALID;
	}
}
