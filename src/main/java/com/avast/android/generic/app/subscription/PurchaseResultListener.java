/*
 * Handles the end of a billing purchase flow for the subscription fragment. A successful,
 * purchased result is stored in the purchase database and handed to PurchaseCompletionTask, which
 * runs off the UI thread. Cancelled charges, a -1005 response and other failures each show a
 * toast, refresh the fragment and record an outcome with the tracker.
 */
package com.avast.android.generic.app.subscription;

import android.widget.Toast;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.licensing.model.BillingResult;
import com.avast.android.generic.licensing.model.PurchaseFlow;
import com.avast.android.generic.licensing.model.PurchaseInfo;
import com.avast.android.generic.licensing.model.PurchaseState;
import com.avast.android.generic.licensing.database.PurchaseDatabase;
import com.avast.android.generic.util.AppLog;
import com.avast.android.generic.util.AsyncExecutor;
import com.avast.android.generic.util.PurchaseOutcome;

/**
 * Purchase flow callback for subscription fragment.
 */
class PurchaseResultListener implements PurchaseFlow {

    final SubscriptionFragment fragment;

    PurchaseResultListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseInfo purchase) {
        if (result.isSuccess()) {
            AppLog.log("AvastGenericLic", "Purchase was successful");
            // A successful result in any state other than PURCHASED or CANCELED falls through with
            // no action.
            if (purchase.getState() == PurchaseState.PURCHASED) {
                // store the purchase and start confirmation
                final PurchaseDatabase db = new PurchaseDatabase(fragment.activity, fragment.getReturnUri());
                // The purchase is synced to the database before the completion task starts, so the
                // order is stored whatever the confirmation step does afterwards.
                db.syncPurchase(purchase.getOrderId(), purchase, null, true);
                AsyncExecutor.executeAsync(new PurchaseCompletionTask(this, purchase), new Void[0]);

            } else if (purchase.getState() == PurchaseState.CANCELED) {
                AppLog.log("AvastGenericLic", "Purchase failed, credit card charge was cancelled");
                Toast.makeText(fragment.activity, ResourceIds.msg_purchase_charge_cancelled, Toast.LENGTH_LONG).show();
                fragment.refresh();
                fragment.tracker.trackPurchaseOutcome(PurchaseOutcome.PURCHASE_CANCELLED);
            }

        } else if (result.getResponse() == -1005) {
            // This response code is handled as a user cancellation, apart from a cancelled card
            // charge, so it gets its own message and outcome.
            AppLog.log("AvastGenericLic", "User canceled purchase");
            Toast.makeText(fragment.activity, ResourceIds.msg_purchase_user_cancelled, Toast.LENGTH_LONG).show();
            fragment.refresh();
            fragment.tracker.trackPurchaseOutcome(PurchaseOutcome.USER_CANCELLED);

        } else {
            AppLog.log("AvastGenericLic", "Purchase failed, code: " + result.getResponse() + ", message: " + result.getMessage());
            fragment.refresh();

            Toast.makeText(fragment.activity, ResourceIds.msg_purchase_failed, Toast.LENGTH_LONG).show();
            fragment.tracker.trackPurchaseOutcome(PurchaseOutcome.PURCHASE_FAILED);
        }
    }
}
