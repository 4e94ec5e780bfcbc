/*
 * Click handler, used when hasAccount() is false, that closes the host activity and then asks the
 * fragment to launch the next wizard step.
 */
package com.avast.android.generic.app.wizard;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

class ContinueClickListener
    implements android.view.View.OnClickListener
{

    final WizardIntroduceAccountFragment fragment;

    public void onClick(View view)
    {
        FragmentUtils.finishActivity(fragment);
        fragment.launchNext();
    }

    ContinueClickListener(WizardIntroduceAccountFragment fragment)
    {
        this.fragment = fragment;
    }
}
