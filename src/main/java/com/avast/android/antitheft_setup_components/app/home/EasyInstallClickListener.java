/*
 * Handles the easy-install choice: it reports the choice to the tracker and the event log, starts
 * the intent passed in at construction, then finishes the hosting activity.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.view.View;

import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.InstallMode;

/* package */ class EasyInstallClickListener implements View.OnClickListener {

    final InstallationModeFragment fragment;

    final Intent intent;

    /* package */ EasyInstallClickListener(InstallationModeFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        fragment.tracker.onInstallAntiTheftPressed(InstallMode.EASY_INSTALL);
        fragment.trackEvent("ms-atSetup", "install mode", "easyPlay", 0);

        // The intent is started from the activity before that activity is finished, while the
        // fragment is still attached to it.
        fragment.getActivity().startActivity(intent);
        FragmentUtils.finishActivity(fragment);
    }

}
