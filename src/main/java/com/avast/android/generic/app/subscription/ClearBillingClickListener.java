/*
 * On click, starts the purchase database on the billing history URI under this app's own content
 * authority, resets the license through the EditionProvider service, and then refreshes the
 * fragment so the screen shows the new license state.
 */
package com.avast.android.generic.app.subscription;

import android.net.Uri;
import android.view.View;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.licensing.database.PurchaseDatabase;
import com.avast.android.generic.licensing.database.PurchaseHistoryUris;

class ClearBillingClickListener
    implements android.view.View.OnClickListener
{

    final SubscriptionFragment fragment;

    public void onClick(View view)
    {
        // The authority is the app's package name followed by ".database.billing", so each
        // installed app addresses its own provider.
        String s = (new StringBuilder()).append(fragment.activity.getPackageName()).append(".database.billing").toString();
        Uri uri = PurchaseHistoryUris.purchaseHistoryUri(Uri.parse((new StringBuilder()).append("content://").append(s).toString()));
        PurchaseDatabase.start(fragment.getActivity(), uri);
        ServiceLocator.getService(fragment.getActivity(), EditionProvider.class).setLicense(false, -2L, false, "");
        fragment.refresh();
    }

    ClearBillingClickListener(SubscriptionFragment subscriptionfragment)
    {
        fragment = subscriptionfragment;
    }
}
