/*
 * Collects a device name and, on the primary button, stores it as the account name and starts
 * DownloadWizardActivity from the host activity. Any other click tracks a cancel and finishes the
 * host. The name is trimmed first, and an empty result keeps the user on this page with an error
 * on the field.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.Layouts;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.Application;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.ga.TrackedFragment;

/**
 * Wizard step where the user names the device: the name becomes the account name that the
 * installer download sends.
 */
public class ChooseNameFragment extends TrackedFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; onClick reads it, so it is only valid while the view exists.
     */
    EditText nameEdit;

    @Override
    public int getTitleId() {
        return AntiTheftStrings.chooseNameTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(Layouts.fragmentChooseName, container, false);
        nameEdit = (EditText) ret.findViewById(ViewIds.nameEdit);
        ret.findViewById(ViewIds.buttonPrimary).setOnClickListener(this);
        ret.findViewById(ViewIds.buttonSecondary).setOnClickListener(this);
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Only the primary and secondary buttons get this listener, so any click that is not
        // primary is the secondary, cancelling button.
        if (v.getId() != ViewIds.buttonPrimary) {
            trackEvent("ms-atSetup", "choose name", "cancel", 0);
            FragmentUtils.finishActivity(this);
            return;
        }
        String name = nameEdit.getText().toString().trim();
        // A name of only spaces trims to an empty string, e.g. "   " becomes "", and is rejected
        // here without leaving the page.
        if (name.length() == 0) {
            nameEdit.setError(getString(AntiTheftStrings.chooseNameEmpty));
            return;
        }
        trackEvent("ms-atSetup", "choose name", "continue", 0);
        // Set before the download step is started on the next line.
        Application.setAccountName(name);
        // the host finishes when the download step returns
        getActivity().startActivityForResult(new Intent(getActivity(), DownloadWizardActivity.class), 1);
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/chooseName";
    }
}
