package com.avast.android.generic.command;

/**
 * What a command receiver may do; here only whether its results may go out by SMS when HTTP is not available.
 */
public class ReceiverConfig {
	private final boolean useSms;

	public ReceiverConfig(boolean useSms) {
		this.useSms = useSms;
	}

	public boolean canUseSms() {
		return useSms;
	}
}
