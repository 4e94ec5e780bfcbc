/*
 * Handles the continue button on the root-mode screen: it logs whether the root checkbox is
 * ticked, then opens the choose-name wizard step.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.view.View;

/* package */  class RootContinueClickListener implements View.OnClickListener {

    final RootFragment fragment;

    /* package */ RootContinueClickListener(RootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.rootCheckBox.isChecked()) {
            fragment.trackEvent("ms-atSetup", "root mode", "rooted", 0);
        } else {
            fragment.trackEvent("ms-atSetup", "root mode", "non-rooted", 0);
        }

        // Nothing here finishes the current activity, so the root screen stays beneath the new
        // one.
        fragment.startActivity(new Intent(fragment.getActivity(), ChooseNameWizardActivity.class));
    }

}
