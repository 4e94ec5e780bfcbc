/*
 * Records on the owning task whether billing setup succeeded, then releases the task's semaphore
 * so its waiting background thread resumes.
 */
package com.avast.android.generic.licensing;

import com.avast.android.generic.licensing.model.BillingResult;
import com.avast.android.generic.licensing.model.TestModeRunner;
import com.avast.android.generic.util.AppLog;

/**
 * Listener for results of billing setup. Used only internally by
 * {@link LicensingTask}.
 */
class BillingSetupListener implements TestModeRunner {
    final LicensingTask task;

    BillingSetupListener(LicensingTask task) {
        this.task = task;
    }

    @Override
    public void onStart(BillingResult result) {
        AppLog.log("AvastGenericLic", "Billing setup finished.");
        task.billingReady = result.isSuccess() && task.billingService.isReady();
        // Released after billingReady is set, so the woken thread reads the final value.
        task.semaphore.release();
    }
}
