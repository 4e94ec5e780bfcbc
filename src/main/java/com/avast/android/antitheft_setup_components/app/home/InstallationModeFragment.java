/*
 * Reads an optional Intent from the fragment arguments under Intent.EXTRA_INTENT and hands it to
 * the easy-install button's listener. That button is disabled when no intent was given. The
 * advanced button gets its own listener. Both listeners receive this fragment. The tracker is
 * fetched in onCreate, before the view is built.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.Layouts;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.ga.TrackedFragment;

/**
 * Wizard step choosing the installation mode: easy starts the intent given as the extra
 * {@link Intent#EXTRA_INTENT}, advanced goes on to the setup check.
 */
public class InstallationModeFragment extends TrackedFragment {

    /**
     * Set in onCreate, which runs before onCreateView.
     */
    AnalyticsTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = AnalyticsTracker.getInstance(getActivity());
    }

    @Override
    public int getTitleId() {
        return AntiTheftStrings.installModeTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(Layouts.fragmentInstallMode, container, false);
        // Missing arguments are handled like a missing extra: easyIntent is then null.
        Intent easyIntent = getArguments() == null ? null : (Intent) getArguments().getParcelable(Intent.EXTRA_INTENT);

        View easyButton = ret.findViewById(ViewIds.easyInstallButton);
        // without an intent to start there is no easy install
        easyButton.setEnabled(easyIntent != null);
        // The listener is attached even when the button is disabled, and gets the intent even when
        // it is null.
        easyButton.setOnClickListener(new EasyInstallClickListener(this, easyIntent));
        ret.findViewById(ViewIds.advancedInstallButton).setOnClickListener(new AdvancedInstallClickListener(this));
        return ret;
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/installMode";
    }
}
