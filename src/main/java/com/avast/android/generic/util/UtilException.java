package com.avast.android.generic.util;

/**
 * A utility call that could not be completed.
 */
public class UtilException extends Exception {

	public UtilException(String message) {
		super(message);
	}
}
