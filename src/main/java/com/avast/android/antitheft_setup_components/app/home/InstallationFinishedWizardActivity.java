/*
 * Wizard step that hosts the installation-finished fragment and closes itself on any activity
 * result.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Wizard step hosting the {@link InstallationFinishedFragment}.
 */
public class InstallationFinishedWizardActivity extends BaseSetupActivity {

    private InstallationFinishedFragment finishedFragment;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        // Stored in a field as well as returned to the base class.
        finishedFragment = new InstallationFinishedFragment();
        return finishedFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored; every result ends this step.
        finish();
    }
}
