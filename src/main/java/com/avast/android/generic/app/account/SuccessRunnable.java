package com.avast.android.generic.app.account;

/**
 * Runnable that implements success handling of the registration process.
 */
class SuccessRunnable implements Runnable {

	final ConnectAccountHelper helper;
	final String cid;

	SuccessRunnable(ConnectAccountHelper h, String cid) {
		this.helper = h;
		this.cid = cid;
	}

	@Override
	public void run() {
		// Posted to the main looper, so onSuccess always runs on the UI thread.
		helper.onSuccess(cid);

	}

}
