package com.avast.android.generic.command;

import com.avast.android.generic.util.AppLog;

/**
 * Task which shuts down the command receiver queue population manager.
 * 
 */
class ShutdownTask implements Runnable {

	private CommandReceiverManager manager;

	ShutdownTask(CommandReceiverManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		while (!manager.childReady) {
			AppLog.log("AvastGeneric", manager.service, "Waiting for child handler ...");
			// we canot do anything about this exception, try again
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
		}
		synchronized (manager.lock) {
			// if already set, we need to shut it down
			manager.handler.getLooper().quit();
			// only after this, we cleanly shut down the child thread
			synchronized (manager.lock) {
				if (manager.childThread != null && manager.childThread.isAlive()) {
					try {
						manager.childThread.interrupt();
						manager.childThread.join();
					} catch (InterruptedException e) {}
				}
			}
		}
		// clean up the command receiver queue
		synchronized (manager.commandQueue) {
			manager.commandQueue.clear();
		}
	}
}
