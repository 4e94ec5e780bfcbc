/*
 * Checking the direct-write row turns premium mode on and unchecks the update-ZIP row; unchecking
 * it turns premium mode off and checks that row, so exactly one root method stays selected.
 */
package com.avast.android.antitheft_setup_components.app.home;

import com.avast.android.generic.Application;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.ui.widget.CheckBoxRowListener;

/* package */ class DirectWriteRowListener implements CheckBoxRowListener {

    final RootMethodFragment fragment;

    /* package */ DirectWriteRowListener(RootMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CheckBoxRow row, boolean isChecked) {
        if(isChecked) {
            Application.setPremiumMode(true);
            fragment.updateZipRow.setChecked(false);
        } else {
            Application.setPremiumMode(false);
            fragment.updateZipRow.setChecked(true);
        }
    }

}
