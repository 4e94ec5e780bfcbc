/*
 * Handles the button of the success dialog: records a finished event, then calls finishSetup,
 * which sets RESULT_OK and closes the step.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.DialogInterface;

/* package */ class RootMethodSuccessListener implements DialogInterface.OnClickListener {

    final RootMethodFragment fragment;

    /* package */ RootMethodSuccessListener(RootMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.trackEvent("ms-atSetup", "root method, update-zip, success", "finished", 0);
        fragment.finishSetup();
    }

}
