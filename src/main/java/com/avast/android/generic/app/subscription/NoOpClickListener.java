/*
 * Dialog button listener with an empty onClick, for buttons whose only effect is the dialog's
 * default close.
 */
package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {

    final SubscriptionFragment fragment;

    NoOpClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
