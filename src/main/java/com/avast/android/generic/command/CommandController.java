package com.avast.android.generic.command;

/**
 * Runs one command and reports to its receiver.
 */
public class CommandController {
	private final CommandReceiver receiver;

	public CommandController(CommandReceiver receiver) {
		this.receiver = receiver;
	}

	public CommandReceiver getReceiver() {
		return receiver;
	}
}
