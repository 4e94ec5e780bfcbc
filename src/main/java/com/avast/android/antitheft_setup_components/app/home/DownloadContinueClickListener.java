package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.avast.android.generic.Application;

import java.io.File;

/**
 * Hands the downloaded installer on: to the root method step on a rooted device, else to the
 * package installer. Either returns to the download step with request code 101.
 */
/* package */ class DownloadContinueClickListener implements View.OnClickListener {

    final DownloadFragment fragment;

    /* package */ DownloadContinueClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        File file = fragment.getActivity().getFileStreamPath("AvastAntiTheftInstaller.temp.apk");
        Intent intent;
        if (Application.isTestMode()) {
            intent = new Intent(fragment.getActivity(), RootMethodWizardActivity.class).putExtra("file", file.getAbsolutePath());
        } else {
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        fragment.trackEvent("ms-atSetup", "download", "continue", 0);
        fragment.startActivityForResult(intent, 101);
    }

}
