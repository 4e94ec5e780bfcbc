package com.avast.android.generic.licensing;

import java.util.concurrent.Semaphore;

/**
 * Lets a caller block on the given semaphore until a licensing status arrives.
 */
public class SemaphoreStateListener implements LicensingCallback {

	private LicenseStatus state;
	private boolean confirmed;
	private String message;
	private Semaphore semaphore;

	public SemaphoreStateListener(Semaphore semaphore) {
		this.semaphore = semaphore;
	}

	@Override
	public void onStatus(LicenseStatus status, String message) {
		// Recorded before the release, so the woken thread reads it. Only these statuses release a
		// permit. Any other status is just recorded.
		state = status;
		if (status == LicenseStatus.UNKNOWN || status == LicenseStatus.NONE || status == LicenseStatus.NOT_AVAILABLE
				|| status == LicenseStatus.VALID) {
			semaphore.release();
		}
	}

	public LicenseStatus getState() {
		return state;
	}

	@Override
	public void onTimestamp(long expiration) {

	}

	@Override
	public void onValidity(boolean confirmed) {
		this.confirmed = confirmed;
	}

	@Override
	public void onToken(String token) {
		message = token;
	}
}
