/*
 * Hosts RootMethodFragment; it keeps the default null next step, so finishing only returns a
 * result.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.support.v4.app.Fragment;

/**
 * Wizard step hosting the {@link RootMethodFragment}.
 */
public class RootMethodWizardActivity extends BaseSetupActivity {

    @Override
    protected Fragment createFragment() {
        return new RootMethodFragment();
    }
}
