/*
 * Handles the root checkbox row by copying its checked state into the application-wide test mode
 * flag.
 */
package com.avast.android.antitheft_setup_components.app.home;

import com.avast.android.generic.Application;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.ui.widget.CheckBoxRowListener;

/* package */ class RootToggleListener implements CheckBoxRowListener {
    
    final RootFragment fragment;

    /* package */ RootToggleListener(RootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CheckBoxRow row, boolean isChecked) {
        // FinishedClickListener branches on Application.isTestMode() to choose between finishing
        // setup directly and ending the wizard.
        Application.setTestMode(isChecked);
    }

}
