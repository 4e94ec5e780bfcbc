/*
 * Exception whose message is the given error text, passed through unchanged.
 */
package com.avast.android.generic.internet.exceptions;

public class HttpMessageException extends Exception {
	public HttpMessageException(String errorMessage) {
		super(errorMessage);
	}
}
