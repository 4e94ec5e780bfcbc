/*
 * Click handler bound to an EulaFragment: it logs the link event first, then starts a view intent
 * for the URL string resource.
 */
package com.avast.android.generic.app.wizard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.avast.android.generic.ResourceIds;

/**
 * Opens the licence agreement's web page in the browser.
 */
class EulaLinkListener
    implements android.view.View.OnClickListener
{

    final EulaFragment fragment;

    public void onClick(View view)
    {
        // The value is 0 because no time on the page is measured here, unlike the agree button.
        fragment.trackEvent("ms-Wizard", "eulaLink", "open", 0L);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(ResourceIds.eulaUrl))));
    }

    EulaLinkListener(EulaFragment fragment)
    {
        this.fragment = fragment;
    }
}
