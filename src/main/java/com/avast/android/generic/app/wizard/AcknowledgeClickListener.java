/*
 * Click handler that only closes the host activity; the introduction fragment installs it on the
 * next button when hasAccount() is true.
 */
package com.avast.android.generic.app.wizard;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

class AcknowledgeClickListener
    implements android.view.View.OnClickListener
{

    final WizardIntroduceAccountFragment fragment;

    public void onClick(View view)
    {
        FragmentUtils.finishActivity(fragment);
    }

    AcknowledgeClickListener(WizardIntroduceAccountFragment fragment)
    {
        this.fragment = fragment;
    }
}
