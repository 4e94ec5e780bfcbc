/*
 * License step of the wizard. On agreement, once it has checked the fragment is still attached, it
 * records the advanced install choice with the tracker and as an event, and turns offline mode
 * off. It then opens the root wizard screen and closes the current activity. Disagreeing does
 * nothing here.
 */
package com.avast.android.antitheft_setup.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.antitheft_setup_components.app.home.RootWizardActivity;
import com.avast.android.generic.Application;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.InstallMode;

public class EulaFragment extends com.avast.android.generic.app.wizard.EulaFragment {

    private AnalyticsTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched in onCreate, so onAgreed depends on onCreate having run first.
        tracker = AnalyticsTracker.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onAgreed() {
        // A detached fragment has no activity, and the steps below all need it.
        if (!isAdded()) {
            return;
        }

        tracker.onInstallAntiTheftPressed(InstallMode.ADVANCED_INSTALL);
        trackEvent("ms-atSetup", "install mode", "advanced", 0L);

        Application.setOfflineMode(false);

        // The next screen starts before this activity finishes, so the user moves forward to the
        // root step and cannot return here with Back.
        getActivity().startActivity(new Intent(getActivity(), RootWizardActivity.class));
        getActivity().finish();
    }

    @Override
    protected void onDisagreed() {
    }

}
