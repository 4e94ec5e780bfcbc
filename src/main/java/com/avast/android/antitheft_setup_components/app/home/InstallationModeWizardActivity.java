package com.avast.android.antitheft_setup_components.app.home;

import android.support.v4.app.Fragment;

/**
 * Wizard step hosting the {@link InstallationModeFragment}; the intent that easy install starts is
 * its extra {@link android.content.Intent#EXTRA_INTENT}.
 */
public class InstallationModeWizardActivity extends BaseSetupActivity {

    @Override
    protected Fragment createFragment() {
        return new InstallationModeFragment();
    }
}
