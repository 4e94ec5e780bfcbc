package com.avast.android.generic.access;

/**
 * Whether the user has entered the password in this process. The Application serves one instance.
 */
public class ProtectionState {

	private volatile boolean authorized;

	public boolean isAuthorized() {
		return authorized;
	}

	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}
}
