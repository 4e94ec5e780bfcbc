package com.avast.android.generic.app.account;

/**
 * Runnable that implements failure handling of the registration process.
 */
class FailureRunnable implements Runnable {

	final ConnectAccountHelper helper;
	final String description;

	FailureRunnable(ConnectAccountHelper h, String desc) {
		this.helper = h;
		this.description = desc;
	}

	@Override
	public void run() {
		// Posted to the main looper, so onFailure always runs on the UI thread.
		helper.onFailure(description);
	}

}
