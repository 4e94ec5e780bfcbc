package com.avast.android.generic.command;

import com.avast.android.generic.task.callback.ResultListener;

/**
 * 
 * Callback wrapper for the command controller to be able to communicate with the command receiver.
 * 
 */
public class ResultForwarder implements ResultListener {

	/** command controller to be able to access the receiver */
	private CommandController controller;

	public ResultForwarder(CommandController controller) {
		this.controller = controller;
	}

	@Override
	public void onStart() {
		// not used here
	}

	@Override
	public void onResult(int cost) {
		controller.getReceiver().sendResult(String.valueOf(cost));
	}

	@Override
	public void onError(int errorCode) {
		// not used here
	}

	@Override
	public void onComplete() {
		controller.getReceiver().finish();
	}
}
