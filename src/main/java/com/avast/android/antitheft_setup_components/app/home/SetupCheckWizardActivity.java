package com.avast.android.antitheft_setup_components.app.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Wizard step hosting the {@link SetupCheckFragment}; once the checks pass, the root step follows.
 */
public class SetupCheckWizardActivity extends BaseSetupActivity {

    public static void call(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SetupCheckWizardActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new SetupCheckFragment();
    }

    @Override
    protected Class<? extends Activity> getNextStep() {
        return RootWizardActivity.class;
    }
}
