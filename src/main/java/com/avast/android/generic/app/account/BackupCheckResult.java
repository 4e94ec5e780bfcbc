package com.avast.android.generic.app.account;

/**
 * Outcome of {@link BackupChecker#check}, with a detail message.
 */
class BackupCheckResult {
	private final BackupState state;
	private final String message;

	BackupCheckResult(BackupState state, String message) {
		this.state = state;
		this.message = message;
	}

	BackupState getState() {
		return state;
	}
}
