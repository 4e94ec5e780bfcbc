package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (a sign-in service that is not rebuilt): session states.
 */
public enum SessionState {
	CREATED, OPENING, OPENED, CLOSED_LOGIN_FAILED, CLOSED;

	/**
	 * @return true if the session is open
	 */
	public boolean isOpened() {
		return this == OPENED;
	}
}
