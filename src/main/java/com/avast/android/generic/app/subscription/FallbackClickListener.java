package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

import com.avast.android.generic.licensing.model.Promotion;

/**
 * Listener for dialog button that passes the offer to the fragment's fallback flow.
 */
class FallbackClickListener implements DialogInterface.OnClickListener {

    final SubscriptionFragment fragment;
    final Promotion offer;

    FallbackClickListener(SubscriptionFragment fragment, Promotion offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Hands the offer to dispatchPurchase, the same call AdWebViewClient makes when the ad page
        // fails.
        this.fragment.dispatchPurchase(offer);
    }
}
