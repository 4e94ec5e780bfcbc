/*
 * Handles the button of the failure dialog after a root install throws: it only records a cancel
 * event, and the wizard stays on the root method step.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.DialogInterface;

/* package */ class RootMethodFailureListener implements DialogInterface.OnClickListener {

    final RootMethodFragment fragment;

    /* package */ RootMethodFailureListener(RootMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.trackEvent("ms-atSetup", "root method, update-zip, direct write failed", "cancel", 0);
    }

}
