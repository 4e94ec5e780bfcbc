/*
 * Delayed callback that makes the helper report a timeout unless registration has already ended.
 */
package com.avast.android.generic.app.account;

/**
 * Runnable that implements registration timeout handling.
 */
class RegistrationTimeoutRunnable implements Runnable {

	final ConnectAccountHelper helper;

	RegistrationTimeoutRunnable(ConnectAccountHelper h) {
		this.helper = h;
	}

	@Override
	public void run() {
		helper.onRegistrationTimeout();

	}

}
