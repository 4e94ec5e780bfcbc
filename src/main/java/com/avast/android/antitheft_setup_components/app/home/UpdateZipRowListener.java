/*
 * Checking the update-ZIP row turns premium mode off and unchecks the direct-write row; unchecking
 * it turns premium mode on and checks that row, mirroring DirectWriteRowListener.
 */
package com.avast.android.antitheft_setup_components.app.home;

import com.avast.android.generic.Application;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.ui.widget.CheckBoxRowListener;

/* package */ class UpdateZipRowListener implements CheckBoxRowListener {

    final RootMethodFragment fragment;

    /* package */ UpdateZipRowListener(RootMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CheckBoxRow row, boolean isChecked) {
        if(isChecked) {
            Application.setPremiumMode(false);
            fragment.directWriteRow.setChecked(false);
        } else {
            Application.setPremiumMode(true);
            fragment.directWriteRow.setChecked(true);
        }
    }

}
