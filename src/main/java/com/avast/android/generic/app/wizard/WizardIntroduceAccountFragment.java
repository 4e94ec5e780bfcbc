/*
 * Wizard page introducing the account: it shows an intro text supplied by the subclass, wires the
 * account button, and picks the next button's behavior from hasAccount(). With an account, the
 * next button just closes the activity and keeps its layout label; without one, it is relabeled to
 * continue and also launches the next step. Subclasses provide the four abstract hooks that the
 * listeners call.
 */
package com.avast.android.generic.app.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.ActivityUtils;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

public abstract class WizardIntroduceAccountFragment extends TrackedMultiToolFragment
{

    public WizardIntroduceAccountFragment()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.wizardIntroduceAccount, container, false);
        ((TextView)view.findViewById(IdRes.introText)).setText(getTitleResId());
        // On tablets the root must be a ScrollView to take the wizard background.
        if (ActivityUtils.isTablet(getActivity()))
        {
            ((ScrollView)view).setBackgroundResource(DrawableIds.wizardBackground);
        }
        view.findViewById(IdRes.accountButton).setOnClickListener(new AccountButtonListener(this));
        Button button = (Button)view.findViewById(IdRes.nextButton);
        if (hasAccount())
        {
            button.setOnClickListener(new AcknowledgeClickListener(this));
        } else
        {
            button.setText(getString(ResourceIds.continueLabel));
            button.setOnClickListener(new ContinueClickListener(this));
        }
        return view;
    }

    public void onResume()
    {
        super.onResume();
    }

    public abstract boolean hasAccount();

    public abstract int getTitleResId();

    /**
     * Read by the account button to choose between WizardAccountActivity.call and launch.
     */
    public abstract boolean isSignInRequired();

    public abstract void launchNext();
}
