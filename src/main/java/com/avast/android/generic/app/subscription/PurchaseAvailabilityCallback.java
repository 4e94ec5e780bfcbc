/*
 * Runs when the billing setup reports its start. If the fragment is still attached, it either
 * shows the billing-unavailable error dialog or opens the item chooser for the offer.
 */
package com.avast.android.generic.app.subscription;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.licensing.model.BillingResult;
import com.avast.android.generic.licensing.model.Promotion;
import com.avast.android.generic.licensing.model.TestModeRunner;

/**
 * Callback used to determine if in app purchase is available.
 */
class PurchaseAvailabilityCallback implements TestModeRunner {

    final SubscriptionFragment fragment;
    final Promotion offer;

    PurchaseAvailabilityCallback(SubscriptionFragment fragment, Promotion offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void onStart(BillingResult result) {
        if (this.fragment.isAdded()) {
            // The choice rests on billingHelper.isAvailable, not on the passed result, which this
            // method does not read.
            if (!fragment.billingHelper.isAvailable()) {
                ErrorDialog.showDialog(fragment.getFragmentManager(), 1, ResourceIds.title_billing_unavailable, ResourceIds.msg_billing_unavailable, 0, 0, 0);
            } else {
                this.fragment.showItemChooser(offer);
            }
        }
    }

}
