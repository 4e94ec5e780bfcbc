package com.avast.android.generic.internet.account.backend;

/**
 * Error codes of the server's device backend.
 */
public enum BackendErrorCode {
	GENERIC, DEVICE_ALREADY_EXISTING, DEVICE_TOO_OLD, MISSING_CLIENT_VERSION, TOO_LOW_CLIENT_VERSION, DEVICE_HAS_NO_NUMBER, INVALID_PHONE_NUMBER, DEVICE_NOT_FOUND
}
