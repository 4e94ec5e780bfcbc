/*
 * Handles the advanced-install choice on the installation-mode screen: it reports the choice to
 * the tracker and the event log, turns offline mode off, finishes the hosting activity and opens
 * the setup check wizard.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.view.View;

import com.avast.android.generic.Application;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.InstallMode;

/* package */ class AdvancedInstallClickListener implements View.OnClickListener {
    
    final InstallationModeFragment fragment;

    /* package */ AdvancedInstallClickListener(InstallationModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tracker.onInstallAntiTheftPressed(InstallMode.ADVANCED_INSTALL);
        fragment.trackEvent("ms-atSetup", "install mode", "advanced", 0);

        // offline mode
        Application.setOfflineMode(false);

        // The activity is finished first, and the wizard call after it still takes its context
        // from fragment.getActivity().
        FragmentUtils.finishActivity(fragment);
        SetupCheckWizardActivity.call(fragment.getActivity());
    }

}
