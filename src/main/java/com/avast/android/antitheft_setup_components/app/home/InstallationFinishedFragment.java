/*
 * Last step of the wizard. It picks its message and button text from the application-wide test and
 * premium flags. The button's listener calls finishSetup, which reports completion to the host and
 * closes it. Outside test mode the activity is asked to finish as soon as the view is built.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.Layouts;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.Application;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.ga.TrackedFragment;

/**
 * Wizard step shown when the installation has finished.
 */
public class InstallationFinishedFragment extends TrackedFragment {

    private Button actionButton;

    @Override
    public int getTitleId() {
        return AntiTheftStrings.installationFinishedTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(Layouts.fragmentInstallationFinished, container, false);
        getHeaderView(ret).setVisibility(View.GONE);

        actionButton = (Button) ret.findViewById(ViewIds.buttonPrimary);

        TextView messageText = (TextView)ret.findViewById(ViewIds.messageText);
        // Test on and premium on gives the premium message; test on and premium off gives the
        // plain message; both use the same button text. Test off leaves the texts as the layout
        // sets them.
        if(Application.isTestMode()){
            if(Application.isPremiumMode()){
                messageText.setText(getString(AntiTheftStrings.finishedPremiumMessage));
                actionButton.setText(getString(AntiTheftStrings.finishButtonText));
            }else{
                messageText.setText(getString(AntiTheftStrings.finishedMessage));
                actionButton.setText(getString(AntiTheftStrings.finishButtonText));
            }
        }else{
            // The view is still returned and the click listener still set after this finish
            // request.
            FragmentUtils.finishActivity(this);
        }

        actionButton.setOnClickListener(new FinishedClickListener(this));

        return ret;
    }

    final void finishSetup() {
        ((InstallationFinishedWizardActivity) getActivity()).onStepFinished();
        FragmentUtils.finishActivity(this);
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/finished";
    }
}
