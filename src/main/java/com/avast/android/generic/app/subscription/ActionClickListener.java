/*
 * Click handler that forwards any click to the owning SubscriptionFragment's license check and
 * ignores which view was clicked.
 */
package com.avast.android.generic.app.subscription;

import android.view.View;

class ActionClickListener
    implements android.view.View.OnClickListener
{

    final SubscriptionFragment fragment;

    public void onClick(View view)
    {
        fragment.checkLicense();
    }

    ActionClickListener(SubscriptionFragment subscriptionfragment)
    {
        fragment = subscriptionfragment;
    }
}
