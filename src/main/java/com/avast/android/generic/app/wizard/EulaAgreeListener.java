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
        int i = (int)(SystemClock.uptimeMillis() - fragment.resumeTime);
        fragment.trackEvent("ms-Wizard", "accept", "yes", i);
        fragment.onAgreed();
    }

    EulaAgreeListener(EulaFragment eulafragment)
    {
        fragment = eulafragment;
    }
}
