/*
 * Handles the cancel button on the root-mode screen: it records the cancel event and finishes the
 * hosting activity instead of moving on through setup.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

/* package */ class RootCancelClickListener implements View.OnClickListener {

    final RootFragment fragment;

    /* package */ RootCancelClickListener(RootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.trackEvent("ms-atSetup", "root mode", "cancel", 0);
        FragmentUtils.finishActivity(fragment);
    }

}
