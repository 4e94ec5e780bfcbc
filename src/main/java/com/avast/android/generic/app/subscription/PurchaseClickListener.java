/*
 * Dialog button listener that starts the fragment's free license flow for its offer, whichever
 * button index was clicked; unlike the other listeners it does not check isAdded first.
 */
package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

import com.avast.android.generic.licensing.model.Promotion;

/**
 * Produces intention to purchase specified offer.
 */
class PurchaseClickListener implements DialogInterface.OnClickListener {

    final SubscriptionFragment fragment;
    final Promotion offer;

    PurchaseClickListener(SubscriptionFragment fragment, Promotion offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.startFreeLicense(offer);
    }

}
