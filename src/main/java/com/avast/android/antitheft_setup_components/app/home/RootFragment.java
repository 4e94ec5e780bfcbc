/*
 * Root installation step. It builds the view, sets the check box row's texts and unchecked state,
 * and hands clicks and toggles to listener classes in the same package. Building the view also
 * clears the shared test mode flag that InstallationFinishedFragment later reads. An activity
 * result with any request code other than 100 closes the step.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.Layouts;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.Application;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.ga.TrackedFragment;

/**
 * Wizard step offering the root installation option.
 */
public class RootFragment extends TrackedFragment {

    private Button installButton;
    private Button cancelButton;
    /**
     * Package-visible, unlike the buttons, so code in the same package can reach the row.
     */
    CheckBoxRow rootCheckBox;

    @Override
    public int getTitleId() {
        return AntiTheftStrings.rootTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(Layouts.fragmentRoot, container, false);
        getHeaderView(ret).setVisibility(View.GONE);

        installButton = (Button) ret.findViewById(ViewIds.buttonPrimary);
        cancelButton = (Button) ret.findViewById(ViewIds.buttonSecondary);
        // Cleared on every view build. The finished step shows its test-mode messages only if the
        // flag is set again after this point.
        Application.setTestMode(false);

        rootCheckBox = (CheckBoxRow) ret.findViewById(ViewIds.rootCheckBox);
        rootCheckBox.setTitle(getString(AntiTheftStrings.rootCheckBoxTitle));
        rootCheckBox.setSubtitle(getString(AntiTheftStrings.rootCheckBoxSubtitle));
        rootCheckBox.setChecked(false);

        // Drops any earlier listener before attaching the toggle listener. The unchecked default
        // above is set before the new listener is attached.
        rootCheckBox.setListener(null);
        rootCheckBox.setListener(new RootToggleListener(this));

        installButton.setOnClickListener(new RootContinueClickListener(this));
        cancelButton.setOnClickListener(new RootCancelClickListener(this));

        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For example, request 100 leaves the step open, while 101 or any other code closes it.
        if (requestCode != 100) {
            FragmentUtils.finishActivity(this);
        }
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/root";
    }
}
