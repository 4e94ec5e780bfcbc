package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Stand-in: an auth failure that the user can mend through the given intent.
 */
public class UserRecoverableAuthException extends GoogleAuthException {
	private final Intent intent;

	public UserRecoverableAuthException(String message, Intent intent) {
		super(message);
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent == null ? null : new Intent(intent);
	}
}
