/*
 * Handles the cancel button on the root-method screen: it records a cancel event under the root
 * method category, then finishes the hosting activity.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

/* package */ class RootMethodCancelClickListener implements View.OnClickListener {

    final RootMethodFragment fragment;

    /* package */ RootMethodCancelClickListener(RootMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.trackEvent("ms-atSetup", "root method", "cancel", 0);
        FragmentUtils.finishActivity(fragment);
    }

}
