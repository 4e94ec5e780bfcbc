/*
 * Carries a numeric HTTP status as the exception's message text.
 */
package com.avast.android.generic.internet.exceptions;

public class HttpCodeException extends Exception {
	public HttpCodeException(int code) {
		super(String.valueOf(code));
	}
}
