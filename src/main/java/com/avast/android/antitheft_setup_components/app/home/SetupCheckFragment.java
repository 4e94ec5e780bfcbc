/*
 * Adds a wireless settings requirement to the checker's items only while the device is not
 * connected. When the checks pass, onChecked reports the step finished before the base class
 * handles it. That starts RootWizardActivity, the next step of SetupCheckWizardActivity.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Context;

import com.avast.android.antitheft_setup_components.app.home.wireless.WirelessSettingsRequirement;
import com.avast.android.generic.ui.CheckerFragment;
import com.avast.android.generic.ui.dialog.DialogItem;

import java.util.List;

/**
 * The setup's requirements: an internet connection.
 */
public class SetupCheckFragment extends CheckerFragment {

    @Override
    protected void populate(Context context, List<DialogItem> items) {
        // When connected, the list stays empty.
        if (WirelessSettingsRequirement.isNotConnected(context)) {
            items.add(new WirelessSettingsRequirement());
        }
    }

    @Override
    protected void onChecked() {
        ((BaseSetupActivity) getActivity()).onStepFinished();
        super.onChecked();
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/setupCheck";
    }
}
