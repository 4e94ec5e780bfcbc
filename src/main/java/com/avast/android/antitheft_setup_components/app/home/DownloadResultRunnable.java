/*
 * Reads the failed flag and error message of an InstallerDownloadTask and writes the outcome into
 * that task's DownloadFragment views. Both outcomes re-enable the cancel and continue buttons, and
 * only the continue button's label and listener differ.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.graphics.Color;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.generic.DrawableIds;

/**
 * Shows how the download ended: the error with a retry button, or the finished download with the
 * continue button.
 */
/* package */ class DownloadResultRunnable implements Runnable {

    final InstallerDownloadTask task;

    /* package */ DownloadResultRunnable(InstallerDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadFragment fragment = task.fragment;
        // The fragment may have been removed while the download ran; its views are then left
        // untouched.
        if (!fragment.isAdded()) {
            return;
        }
        if (task.failed) {
            fragment.detailText.setText(task.errorMessage);
            fragment.detailText.setTextColor(Color.rgb(255, 138, 128));
            fragment.continueButton.setText(AntiTheftStrings.downloadRetry);
            // The continue button becomes the retry button; its listener gets this runnable.
            fragment.continueButton.setOnClickListener(new DownloadRetryClickListener(this));
        } else {
            fragment.statusText.setText("100%");
            fragment.progressBar.setProgress(100);
            fragment.detailText.setText(AntiTheftStrings.downloadFinished);
            fragment.continueButton.setText(AntiTheftStrings.downloadContinue);
            fragment.continueButton.setOnClickListener(new DownloadContinueClickListener(fragment));
        }
        // Both outcomes end here, so cancel is usable whether the download failed or not.
        fragment.cancelButton.setBackgroundResource(DrawableIds.button_enabled);
        fragment.cancelButton.setEnabled(true);
        fragment.continueButton.setEnabled(true);
    }

}
