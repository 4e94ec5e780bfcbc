/*
 * Dialog button listener that only cancels the dialog it was clicked in, so any cancel listener on
 * that dialog runs.
 */
package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final SubscriptionFragment fragment;

    CancelDialogClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
