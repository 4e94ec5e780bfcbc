/*
 * Click handler for the account button: when no account is connected it starts the account wizard,
 * choosing the sign-in entry point by isSignInRequired; otherwise it advances to the next step.
 */
package com.avast.android.generic.app.wizard;

import android.view.View;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.FragmentUtils;

class AccountButtonListener
    implements android.view.View.OnClickListener
{

    final WizardIntroduceAccountFragment fragment;

    public void onClick(View view)
    {
        if (!ServiceLocator.getService(fragment.getActivity(), EditionProvider.class).isAccountConnected())
        {
            if (fragment.isSignInRequired())
            {
                WizardAccountActivity.call(fragment.getActivity(), true);
            } else
            {
                WizardAccountActivity.launch(fragment.getActivity(), true);
            }
        } else
        {
            fragment.launchNext();
        }
        // Runs on every branch, after the next screen has been started, so the current wizard
        // activity always closes.
        FragmentUtils.finishActivity(fragment);
    }

    AccountButtonListener(WizardIntroduceAccountFragment fragment)
    {
        this.fragment = fragment;
    }
}
