/*
 * Click handler that reads a Promotion from the clicked view's tag and asks the fragment to show
 * its description dialog.
 */
package com.avast.android.generic.app.subscription;

import android.view.View;

import com.avast.android.generic.licensing.model.Promotion;

class TagClickListener
    implements android.view.View.OnClickListener
{

    final SubscriptionFragment fragment;

    public void onClick(View view)
    {
        // The tag must hold a Promotion; any other type throws ClassCastException here.
        Promotion promotion = (Promotion)view.getTag();
        fragment.showDescriptionDialog(promotion);
    }

    TagClickListener(SubscriptionFragment subscriptionfragment)
    {
        fragment = subscriptionfragment;
    }
}
