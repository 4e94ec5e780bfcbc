package com.avast.android.generic.internet.account;

/**
 * The account exists already and its password is needed.
 */
public class AccountExistsException extends Exception {

	public AccountExistsException(String email) {
		super("Account exists: " + email);
	}
}
