/*
 * Signals failed authentication as an HttpError; the no-argument form uses the invalid-credentials
 * error type as its code.
 */
package com.avast.android.generic.internet.errors;

import com.avast.android.generic.internet.account.ErrorType;

public class AuthFailedException extends HttpError {

	public AuthFailedException(String username, String code) {
		super("Authentication failed with username: " + username, code);
	}

	public AuthFailedException() {
		super("Authentication failed.", ErrorType.INVALID_CREDENTIALS);
	}

}
