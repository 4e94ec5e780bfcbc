package com.avast.android.generic.ui;

/**
 * Result of the password prompt.
 */
public interface PasswordCallback {
	void onPasswordOk();

	void onPasswordCancelled();
}
