package com.avast.android.generic.command;

import android.os.Handler;

import com.avast.android.generic.service.AvastService;
import com.avast.android.generic.util.AppLog;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A class representing a manager for a single command receiver populatio.
 * 
 */
public class CommandReceiverManager {

	// instance of the main service object
	AvastService service;
	// queue containing all the commands already registered and ready for
	// execution
	ConcurrentLinkedQueue<CommandReceiver> commandQueue;
	// message handler of the child thread (serialized processing of events)
	Handler handler;
	// reference to the thread for cleaning up purposes
	Thread childThread;
	// flag signalizing whether the message handler was already set
	volatile boolean childReady;
	// object used for synchronization
	Object lock;
	// list of receivers waiting for some late results
	private LinkedList<CommandReceiver> lateResults;

	public CommandReceiverManager(AvastService service) {
		this.service = service;
		commandQueue = new ConcurrentLinkedQueue<CommandReceiver>();
		lateResults = new LinkedList<CommandReceiver>();
		lock = new Object();
		childThread = new Thread(new ChildLooper(this));
		childThread.start();
	}

	/**
	 * Registers a receiver as ready for execution.
	 */
	public void addCommand(CommandReceiver receiver) {
		commandQueue.add(receiver);
	}

	/**
	 * Checks whether there any receiver (both in the pending and
	 * waiting-for-result mode) are in the current queue.
	 */
	public boolean hasPendingCommands() {
		AppLog.log("AvastGeneric", service, "Checking command receiver population state");
		synchronized (commandQueue) {
			synchronized (lateResults) {
				if (!commandQueue.isEmpty()) {
					AppLog.log("AvastGeneric", service,
						"Checked command receiver population state (command queue is not empty)");
					return true;
				} else {
					AppLog.log(
						"AvastGeneric",
						service,
						"Checked command receiver population state (late result list is "
							+ (lateResults.isEmpty() ? "" : "not") + " empty)");
					return !lateResults.isEmpty();
				}
			}
		}
	}

	public void startShutdown() {
		ShutdownTask shutdownTask = new ShutdownTask(this);
		Thread shutdownThread = new Thread(shutdownTask);
		shutdownThread.start();
	}
}
