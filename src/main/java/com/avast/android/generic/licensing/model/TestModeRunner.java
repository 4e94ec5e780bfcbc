/*
 * Receives the BillingResult from BillingHelper.startSetup; TestModeListener implements it.
 */
package com.avast.android.generic.licensing.model;

public interface TestModeRunner {
	
	void onStart(BillingResult result);
}
