/*
 * Handles the cancel button of the download step: records a cancel event through the fragment,
 * then finishes the fragment's activity.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

/* package */ class DownloadCancelClickListener implements View.OnClickListener {

    final DownloadFragment fragment;

    /* package */ DownloadCancelClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.trackEvent("ms-atSetup", "download", "cancel", 0);
        FragmentUtils.finishActivity(fragment);
    }

}
