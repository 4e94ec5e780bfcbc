/*
 * Dialog fragment that reports whether password recovery succeeded. onCreate reads the outcome
 * from the arguments, and onCreateDialog, which the framework calls after it, uses that outcome to
 * pick the success or failure message. The only button has a listener that does nothing, so
 * pressing it just closes the dialog as AlertDialog buttons do.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.ActivityUtils;

public class RecoveryResultDialog extends DialogFragment {

    private boolean result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment with no arguments, or arguments without a "result" key, gets false, so it
        // shows the failure message.
        if (getArguments() != null) {
            result = getArguments().getBoolean("result", false);
        } else {
            result = false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context themedContext = ActivityUtils.getDialogContext(getActivity());

        // Recovery dialog setup
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
        builder.setTitle(getString(ResourceIds.recovery_result_title));
        if (result) {
            builder.setMessage(ResourceIds.recovery_result_success);
        } else {
            builder.setMessage(ResourceIds.recovery_result_failure);
        }
        // The message and button are given as resource ids, and the builder resolves them through
        // the themed context.
        builder.setPositiveButton(ResourceIds.recovery_result_button, new ResultDialogDismissListener(this));

        AlertDialog recoveryDialog = builder.create();
        recoveryDialog.setInverseBackgroundForced(true);

        return recoveryDialog;
    }
}
