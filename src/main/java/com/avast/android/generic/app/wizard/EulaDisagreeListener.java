/*
 * Click handler for declining the terms: records the DISAGREE choice, tracks how long the page was
 * shown, runs the fragment's onDisagreed hook and closes the activity.
 */
package com.avast.android.generic.app.wizard;

import android.os.SystemClock;
import android.view.View;

import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.TermsChoice;

class EulaDisagreeListener
    implements android.view.View.OnClickListener
{

    final EulaFragment fragment;

    public void onClick(View view)
    {
        fragment.consentManager.onTermsAccepted(TermsChoice.DISAGREE);
        // Milliseconds since the last onResume; for example, resumed at 10000 and clicked at 14500
        // gives 4500.
        int timeOnPage = (int)(SystemClock.uptimeMillis() - fragment.resumeTime);
        fragment.trackEvent("ms-Wizard", "accept", "no", timeOnPage);
        fragment.onDisagreed();
        FragmentUtils.finishActivity(fragment);
    }

    EulaDisagreeListener(EulaFragment fragment)
    {
        this.fragment = fragment;
    }
}
