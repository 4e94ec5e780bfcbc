/*
 * Wizard step that hosts the download fragment. getNextStep names
 * InstallationFinishedWizardActivity as the step after it.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Wizard step hosting the {@link DownloadFragment}.
 */
public class DownloadWizardActivity extends BaseSetupActivity {

    private DownloadFragment downloadFragment;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        // Kept in a field as well as returned to the base class.
        downloadFragment = new DownloadFragment();
        return downloadFragment;
    }

    @Override
    protected Class<InstallationFinishedWizardActivity> getNextStep() {
        return InstallationFinishedWizardActivity.class;
    }
}
