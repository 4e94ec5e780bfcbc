package com.avast.android.generic.internet.account;

import com.avast.android.generic.internet.errors.HttpError;

/**
 * The server could not create the account id.
 */
public class AuidCreationException extends HttpError {

	public AuidCreationException(String code) {
		super("Cannot create AUID", code);
	}
}
