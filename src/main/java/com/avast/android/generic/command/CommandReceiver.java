/*
 * Results and the finished flag share the object's lock. getResults hands out a copy, so results
 * sent later never change a list that was already returned.
 */
package com.avast.android.generic.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the results of one command until it is finished.
 */
public class CommandReceiver {
	private final List<String> results = new ArrayList<String>();
	private boolean finished;
	/**
	 * Defaults to no SMS until setConfig replaces it.
	 */
	private ReceiverConfig config = new ReceiverConfig(false);

	public synchronized void sendResult(String result) {
		results.add(result);
	}

	public synchronized List<String> getResults() {
		return new ArrayList<String>(results);
	}

	public synchronized void finish() {
		finished = true;
	}

	public synchronized boolean isFinished() {
		return finished;
	}

	public ReceiverConfig getConfig() {
		return config;
	}

	public void setConfig(ReceiverConfig config) {
		this.config = config;
	}
}
