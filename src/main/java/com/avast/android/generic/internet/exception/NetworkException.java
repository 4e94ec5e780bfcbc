package com.avast.android.generic.internet.exception;

/**
 * The server could not be reached: no network or the connection failed.
 */
public class NetworkException extends Exception {
	public NetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
