package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

import com.avast.android.generic.licensing.model.Promotion;

/**
 * Purchase given promo by selected product.
 */
class ProductSelectListener implements DialogInterface.OnClickListener {

    final SubscriptionFragment fragment;
    final Promotion offer;

    ProductSelectListener(SubscriptionFragment fragment, Promotion offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped entry, so selectedItems must be in the same order as
        // the dialog list. The selection is stored before the purchase starts with it.
        fragment.selectedProduct = fragment.selectedItems.get(which);
        fragment.startPurchaseWithSelectedProvider(offer);
    }

}
