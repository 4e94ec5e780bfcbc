/*
 * Turns a byte count into a percentage on the UI thread and shows it in the download fragment's
 * status text and progress bar.
 */
package com.avast.android.antitheft_setup_components.app.home;

/* package */ class UpdateProgressRunnable implements Runnable {

    final InstallerDownloadTask task;

    final int progress;

    final int total;

    /* package */ UpdateProgressRunnable(InstallerDownloadTask task, int progress, int total) {
        this.task = task;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        if (task.fragment.isAdded()) {
            // Here progress is the bytes so far and total is the expected size; for example,
            // 512,000 of 2,048,000 gives 25. The 100f makes the division floating point, so the
            // percentage is rounded instead of truncated.
            int p = Math.round(100f * progress / total);
            task.fragment.statusText.setText(p + "%");
            task.fragment.progressBar.setProgress(p);
        }
    }

}
