/*
 * Download step of the setup wizard. It inflates its layout, wires the cancel and continue buttons
 * to listener classes, and runs an InstallerDownloadTask that reports into the progress bar and
 * the text views. Because the fragment is retained, the task field outlives a rebuilt view.
 * onCreateView then either starts the task, replays its result or restores its progress. An
 * activity result with request code 101 tells the hosting BaseSetupActivity the step is done and
 * closes it.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.Layouts;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.TaskStatus;
import com.avast.android.generic.util.ga.TrackedFragment;

/**
 * Wizard step showing the download progress.
 */
public class DownloadFragment extends TrackedFragment {

    /**
     * Package-visible view fields, refound on every onCreateView, so the task and listeners always
     * reach the current views.
     */
    ProgressBar progressBar;
    TextView statusText;
    TextView detailText;
    Button cancelButton;
    Button continueButton;
    InstallerDownloadTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept over a configuration change, so the one download goes on and reports to the rebuilt view.
        setRetainInstance(true);
    }

    @Override
    public int getTitleId() {
        return AntiTheftStrings.downloadTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View ret = inflater.inflate(Layouts.fragmentDownload, container, false);
        // The activity supplies the title, so the fragment's own header is hidden.
        getHeaderView(ret).setVisibility(View.GONE);

        cancelButton = (Button) ret.findViewById(ViewIds.buttonPrimary);
        continueButton = (Button) ret.findViewById(ViewIds.buttonSecondary);
        progressBar = (ProgressBar) ret.findViewById(ViewIds.progressBar);
        // Each new view starts at zero; a running task fills in its progress.
        progressBar.setProgress(0);

        statusText = (TextView) ret.findViewById(ViewIds.statusText);
        detailText = (TextView) ret.findViewById(ViewIds.detailText);

        cancelButton.setOnClickListener(new DownloadCancelClickListener(this));
        continueButton.setOnClickListener(new DownloadContinueClickListener(this));

        // The first view starts the download; a rebuilt view shows the running or ended one.
        if (task == null) {
            startDownload();
        } else if (task.getStatus() == TaskStatus.FINISHED) {
            // A finished task has its result handler run right away against the new views.
            new DownloadResultRunnable(task).run();
        } else {
            // A task still running has its setup step run again, so it can prepare the newly found
            // views.
            task.onPreExecute();
        }
        return ret;
    }

    final void startDownload() {
        // The task gets this fragment so it can reach the view fields above.
        task = new InstallerDownloadTask(this);
        task.execute(new Void[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 ends the step; for example, 100 is ignored.
        if (requestCode == 101) {
            finishWithResult();
        }
    }

    final void finishWithResult() {
        ((BaseSetupActivity) getActivity()).onStepFinished();
        FragmentUtils.finishActivity(this);
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/download";
    }
}
