/*
 * Handles broadcasts that carry a request code, such as ErrorDialog's dismissal intent. It
 * notifies SubscriptionFragment only when the code is 1; a missing code reads as 0 and is ignored.
 */
package com.avast.android.generic.app.subscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SubscriptionReceiver extends BroadcastReceiver {
    final SubscriptionFragment fragment;

    SubscriptionReceiver(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("request_code", 0) == 1) {
            this.fragment.onErrorDialogDismissed();
        }
    }
}
