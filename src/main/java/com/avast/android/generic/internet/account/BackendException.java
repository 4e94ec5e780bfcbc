/*
 * Carries a BackendErrorCode so callers can branch on the backend's error.
 */
package com.avast.android.generic.internet.account;

import com.avast.android.generic.internet.account.backend.BackendErrorCode;

/**
 * An error of the server's device backend.
 */
public class BackendException extends Exception {

	private final BackendErrorCode errorCode;

	public BackendException(BackendErrorCode errorCode) {
		// e.g. DEVICE_NOT_FOUND gives the message "Backend error DEVICE_NOT_FOUND".
		super("Backend error " + errorCode);
		this.errorCode = errorCode;
	}

	public BackendErrorCode getErrorCode() {
		return errorCode;
	}
}
