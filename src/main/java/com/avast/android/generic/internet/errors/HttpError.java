package com.avast.android.generic.internet.errors;

import com.avast.android.generic.internet.account.ErrorType;

import java.io.IOException;

/**
 * An error that the server reported in its answer, with its code.
 */
public class HttpError extends IOException {

	private final ErrorType errorType;

	public HttpError(String message, String code) {
		this(message, ErrorType.forCode(code));
	}

	public HttpError(String message, ErrorType errorType) {
		super(message);
		this.errorType = errorType;
	}

	public ErrorType getErrorType() {
		return errorType;
	}
}
