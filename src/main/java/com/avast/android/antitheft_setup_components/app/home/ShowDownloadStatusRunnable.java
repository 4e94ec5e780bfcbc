/*
 * Runs on the UI thread once the server has answered with the package type, and replaces the
 * preparing text with the downloading detail text.
 */
package com.avast.android.antitheft_setup_components.app.home;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;

/* package */ class ShowDownloadStatusRunnable implements Runnable {

    final InstallerDownloadTask task;

    /* package */ ShowDownloadStatusRunnable(InstallerDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Skipped when the fragment was detached between posting and running.
        if (task.fragment.isAdded()) {
            task.fragment.detailText.setText(task.fragment.getString(AntiTheftStrings.downloadingDetail));
        }
    }

}
