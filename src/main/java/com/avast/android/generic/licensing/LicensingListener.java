package com.avast.android.generic.licensing;

import android.content.Intent;

/**
 * Receives the progress and the outcome of {@link LicensingTask}, on the UI thread.
 */
public interface LicensingListener {

	/** The task has ended with a failure. */
	void refreshState();

	/** The task has ended successfully. */
	void onLicenseUpdated();

	/** Offers (and the verdict on a voucher code, if one was sent) have arrived. */
	void onVoucherError();

	/** Billing is not available. */
	void onLicenseRequestFailed();

	/** Whether the internet is reachable. */
	void onSignInResult(boolean success);

	/** Google accounts could not be validated. */
	void onNoLicenseAvailable();

	/** Google accounts could not be validated for now; a retry may help. */
	void onOfferUnavailable();

	/** Google accounts can not be validated. */
	void onOfferExpired();

	/** Google Play services are not available; the code tells why. */
	void onServiceErrorCode(int errorCode);

	/** Google accounts could not be validated; the code tells why. */
	void onServiceResultCode(int errorCode);

	/** The user has to act on the intent before accounts can be validated. */
	void onServiceIntentRequired(Intent intent);

	/** The offers could not be retrieved. */
	void onLicenseException(Exception e);

	/** The task has started. */
	void onLicenseNoop();

	/** A licence state came from the purchase confirmation; no offers are loaded. */
	void onLicenseInfo(SemaphoreStateListener stateHolder);

	/** There is no Google account. */
	void onLicenseUnavailable();
}
