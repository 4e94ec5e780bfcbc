/*
 * Wizard step that shows the name-choosing fragment, which the base activity gets through
 * createFragment. Any activity result, whatever its request or result code, closes this step.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Wizard step hosting the {@link ChooseNameFragment}.
 */
public class ChooseNameWizardActivity extends BaseSetupActivity {

    private ChooseNameFragment chooseNameFragment;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        // Also kept in a field, so the activity holds on to the fragment it hands to the base
        // class.
        chooseNameFragment = new ChooseNameFragment();
        return chooseNameFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
    }
}
