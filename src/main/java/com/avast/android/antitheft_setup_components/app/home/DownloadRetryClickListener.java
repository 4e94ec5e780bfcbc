/*
 * Handles the retry button after a failed download: it reaches the download fragment through the
 * result runnable's task and starts the download again.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.view.View;

/* package */ class DownloadRetryClickListener implements View.OnClickListener {

    final DownloadResultRunnable parent;

    /* package */ DownloadRetryClickListener(DownloadResultRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.task.fragment.startDownload();
    }

}
