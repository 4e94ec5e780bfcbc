/*
 * Records the AGREE choice with the fragment's consent manager, logs the time spent on the page,
 * then hands control back to the fragment through onAgreed.
 */
package com.avast.android.generic.app.wizard;

import android.os.SystemClock;
import android.view.View;

import com.avast.android.generic.util.TermsChoice;

class EulaAgreeListener
    implements android.view.View.OnClickListener
{

    final EulaFragment fragment;

    public void onClick(View view)
    {
        fragment.consentManager.onTermsAccepted(TermsChoice.AGREE);
        // Milliseconds since fragment.resumeTime, both read from the uptime clock.
        int timeOnPage = (int)(SystemClock.uptimeMillis() - fragment.resumeTime);
        fragment.trackEvent("ms-Wizard", "accept", "yes", timeOnPage);
        fragment.onAgreed();
    }

    EulaAgreeListener(EulaFragment fragment)
    {
        this.fragment = fragment;
    }
}
