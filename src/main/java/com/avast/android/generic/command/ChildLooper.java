package com.avast.android.generic.command;

import android.os.Handler;
import android.os.Looper;

/**
 * Body of the manager's child thread: a looper whose handler processes the manager's events one by one.
 */
class ChildLooper implements Runnable {
	private final CommandReceiverManager manager;

	ChildLooper(CommandReceiverManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		Looper.prepare();
		synchronized (manager.lock) {
			manager.handler = new Handler();
			manager.childReady = true;
		}
		Looper.loop();
	}
}
