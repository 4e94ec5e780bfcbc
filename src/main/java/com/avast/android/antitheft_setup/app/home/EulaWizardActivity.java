package com.avast.android.antitheft_setup.app.home;

import android.support.v4.app.Fragment;

import com.avast.android.antitheft_setup_components.app.home.BaseSetupActivity;

/**
 * First wizard step and the launcher: hosts the {@link EulaFragment}.
 */
public class EulaWizardActivity extends BaseSetupActivity {

    @Override
    protected Fragment createFragment() {
        return new EulaFragment();
    }
}
