/*
 * Click handler that closes the fragment's progress dialog and then asks the user to confirm in a
 * two-button dialog whose listener can reach the fragment through this object.
 */
package com.avast.android.generic.app.subscription;

import android.view.View;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.StringIds;

class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    final SubscriptionFragment fragment;

    public void onClick(View view)
    {
        // Dismissed first so the progress dialog does not stay over the confirmation dialog.
        fragment.dismissProgressDialog();
        Dialogs.showTwoButtonDialog(fragment.getActivity(), fragment.getString(ResourceIds.confirmDialogMessage), fragment.getString(ResourceIds.confirmDialogButton), fragment.getString(StringIds.cancel), new ConfirmDialogListener(this));
    }

    ConfirmClickListener(SubscriptionFragment subscriptionfragment)
    {
        fragment = subscriptionfragment;
    }
}
