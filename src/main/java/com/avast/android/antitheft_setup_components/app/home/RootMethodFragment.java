/*
 * Lets the user pick direct write or a recovery update ZIP. After a version is chosen in a dialog,
 * it calls RecoveryUpdater.installUpdate with the installer named by the activity's "file" extra.
 * DirectWriteRowListener and UpdateZipRowListener keep the two rows opposite and set premium mode.
 * Success shows a message whose listener calls finishSetup; a failure is logged and shown with a
 * listener that only tracks the event.
 */
package com.avast.android.antitheft_setup_components.app.home;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.Layouts;
import com.avast.android.antitheft_setup_components.R;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.antitheft_setup_components.dialogs.VersionDialogs;
import com.avast.android.antitheft_setup_components.dialogs.VersionSelectionCallback;
import com.avast.android.generic.Application;
import com.avast.android.generic.Dialogs;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.util.AndroidRelease;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.RecoveryUpdater;
import com.avast.android.generic.util.ga.TrackedFragment;

import java.io.File;

/**
 * Wizard step writing the downloaded installer into /system with root: directly or through a
 * recovery update ZIP.
 */
public class RootMethodFragment extends TrackedFragment implements VersionSelectionCallback, View.OnClickListener {

    /**
     * Package-private so the row listeners can change the other row.
     */
    CheckBoxRow directWriteRow;
    CheckBoxRow updateZipRow;

    @Override
    public int getTitleId() {
        return AntiTheftStrings.rootMethodTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(Layouts.fragmentRootMethod, container, false);
        getHeaderView(ret).setVisibility(View.GONE);

        directWriteRow = (CheckBoxRow) ret.findViewById(ViewIds.directWriteRow);
        directWriteRow.setTitle(getString(AntiTheftStrings.directWriteTitle));
        updateZipRow = (CheckBoxRow) ret.findViewById(ViewIds.updateZipRow);
        updateZipRow.setTitle(getString(AntiTheftStrings.updateZipTitle));
        if (savedInstanceState == null) {
            // after a turn the rows restore the user's choice, and the premium mode stays as it set it
            directWriteRow.setChecked(true);
            updateZipRow.setChecked(false);
            // Matches the default direct-write choice; DirectWriteRowListener sets the same value
            // whenever direct write is checked.
            Application.setPremiumMode(true);
        }
        // each listener changes the other row
        directWriteRow.setListener(new DirectWriteRowListener(this));
        updateZipRow.setListener(new UpdateZipRowListener(this));

        ret.findViewById(ViewIds.buttonPrimary).setOnClickListener(this);
        ret.findViewById(ViewIds.buttonSecondary).setOnClickListener(new RootMethodCancelClickListener(this));
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Only the primary button has this listener; the secondary one uses
        // RootMethodCancelClickListener.
        VersionDialogs.showVersionChoiceDialog(getActivity(), this);
    }

    @Override
    public void onVersionSelected(AndroidRelease version) {
        // Read when the version is chosen, so the row checked when the dialog closes picks the
        // method.
        boolean useUpdateZip = updateZipRow.isChecked();
        // DownloadContinueClickListener sets this extra to the installer's absolute path. Only the
        // file name, e.g. AvastAntiTheftInstaller.temp.apk, is passed on below.
        String file = getActivity().getIntent().getStringExtra("file");
        try {
            // Target is /system/app below KitKat and /system/priv-app from KitKat on. A missing
            // "file" extra makes new File(null) throw inside the try, so it ends in the failure
            // dialog.
            RecoveryUpdater.installUpdate(getActivity(), new File(file).getName(),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "/system/app/com.avast.android.antitheft.apk"
                            : "/system/priv-app/com.avast.android.antitheft.apk",
                    useUpdateZip, 0, 102, false, false, R.raw.update_binary, version, null, false);
            // Reached only when installUpdate returned without throwing; the label names the
            // chosen method.
            trackEvent("ms-atSetup", "root method", useUpdateZip ? "update-zip" : "direct write", 0);
            Dialogs.showMessageWithListener(getActivity(), getString(AntiTheftStrings.rootMethodSuccess), new RootMethodSuccessListener(this));
        } catch (Exception e) {
            // Any exception from building the arguments or from installUpdate ends here.
            DebugLog.logException("AvastGeneric", "Root install failed", e);
            Dialogs.showMessageWithListener(getActivity(), getString(AntiTheftStrings.rootMethodFailure), new RootMethodFailureListener(this));
        }
    }

    /**
     * Sets RESULT_OK on the host before finishing it. RootMethodWizardActivity keeps the null next
     * step, so no further step is started.
     */
    void finishSetup() {
        ((BaseSetupActivity) getActivity()).onStepFinished();
        FragmentUtils.finishActivity(this);
    }

    @Override
    public String getTrackingPath() {
        return "/ms/antiTheftSetup/rootMethod";
    }
}
