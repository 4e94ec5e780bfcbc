/*
 * Click handler that opens its stored URL with an ACTION_VIEW intent and, if launching fails,
 * shows the error in a message dialog.
 */
package com.avast.android.generic.app.subscription;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.ErrorMessages;

class UrlClickListener
    implements android.view.View.OnClickListener
{

    final SubscriptionFragment fragment;
    final String url;

    public void onClick(View view)
    {
        // Clicks that arrive while the fragment is detached are ignored, because starting an
        // activity and reading resources both need an attached fragment.
        if (fragment.isAdded())
        {
            try
            {
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            catch (Exception exception)
            {
                // Any exception from parsing or launching, such as no app handling the intent, is
                // turned into text by ErrorMessages and inserted into the openLinkError string.
                String message = fragment.getString(ResourceIds.openLinkError, new Object[] {
                    ErrorMessages.getMessage(fragment.getActivity(), exception)
                });
                Dialogs.showMessage(fragment.getActivity(), message);
                return;
            }
        } else
        {
            return;
        }
    }

    UrlClickListener(SubscriptionFragment subscriptionfragment, String url)
    {
        fragment = subscriptionfragment;
        this.url = url;
    }
}
