/*
 * Click handler that asks SubscriptionFragment to start its remote task. It keeps no state beyond
 * the fragment reference.
 */
package com.avast.android.generic.app.subscription;

import android.view.View;

class SubscriptionClickListener implements View.OnClickListener {
    final SubscriptionFragment fragment;

    SubscriptionClickListener(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startRemoteTask();
    }
}
