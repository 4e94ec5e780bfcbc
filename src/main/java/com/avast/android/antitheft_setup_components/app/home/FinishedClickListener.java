/*
 * Handles the finish button of the installation-finished screen, branching on the application-wide
 * test mode flag.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.view.View;

import com.avast.android.generic.Application;
import com.avast.android.generic.util.FragmentUtils;

/* package */ class FinishedClickListener implements View.OnClickListener {
    
    final InstallationFinishedFragment fragment;
    
    /* package */ FinishedClickListener(InstallationFinishedFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // In test mode the fragment completes setup itself. Otherwise the host activity ends the
        // wizard and is then finished; the cast throws ClassCastException if the host is any other
        // activity type.
        if (Application.isTestMode()) {
            fragment.finishSetup();
        } else {
            ((InstallationFinishedWizardActivity) fragment.getActivity()).finishWizard();
            FragmentUtils.finishActivity(fragment);
        }
    }

}
