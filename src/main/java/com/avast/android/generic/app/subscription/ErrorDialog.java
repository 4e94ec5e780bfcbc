/*
 * Shows an alert whose title, message and buttons are resource IDs passed in fragment arguments,
 * and reports how it closed as a local broadcast. showDialog packs the IDs. onCreate prepares the
 * result intent, tagged with the caller's request code. The three button listeners and onCancel
 * write a return code into that shared intent. onDismiss then sends it, so a receiver such as
 * SubscriptionReceiver learns how the dialog closed and for which request.
 */
package com.avast.android.generic.app.subscription;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;

import com.avast.android.generic.ResourceIds;

public class ErrorDialog extends DialogFragment {
    private LocalBroadcastManager localBroadcastManager;
    Intent resultIntent;

    public static void showDialog(FragmentManager manager, int requestCode, int title, int message, int positive, int negative, int neutral) {
        ErrorDialog errorDialog = new ErrorDialog();
        Bundle args = new Bundle();
        args.putInt("request_code", requestCode);
        // Zero means "not given": the key is left out, so onCreateDialog falls back to the default
        // text or leaves the button out.
        if (title != 0) {
            args.putInt("title", title);
        }
        if (message != 0) {
            args.putInt("message", message);
        }
        if (positive != 0) {
            args.putInt("button_positive", positive);
        }
        if (negative != 0) {
            args.putInt("button_negative", negative);
        }
        if (neutral != 0) {
            args.putInt("button_neutral", neutral);
        }
        errorDialog.setArguments(args);
        errorDialog.show(manager, ErrorDialog.class.getCanonicalName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        this.resultIntent = new Intent("com.avast.android.generic.ui.licensing.ErrorDialog.DISMISSED");
        this.resultIntent.putExtra("request_code", getArguments().getInt("request_code"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle args = getArguments();
        // A missing title or message falls back to the generic error strings.
        builder.setTitle(args.getInt("title", ResourceIds.error_dialog_title)).setMessage(args.getInt("message", ResourceIds.error_dialog_message));
        boolean haveAtLeastOneButton = false;
        if (args.containsKey("button_positive")) {
            builder.setPositiveButton(args.getInt("button_positive"), new PositiveButtonListener(this));
            haveAtLeastOneButton = true;
        }
        if (args.containsKey("button_negative")) {
            builder.setNegativeButton(args.getInt("button_negative"), new NegativeButtonListener(this));
            haveAtLeastOneButton = true;
        }
        if (args.containsKey("button_neutral")) {
            builder.setNeutralButton(args.getInt("button_neutral"), new NeutralButtonListener(this));
            haveAtLeastOneButton = true;
        }
        // If no button was requested, a plain OK button with no listener is added so the user can
        // still close the dialog. The broadcast then carries no return code.
        if (!haveAtLeastOneButton) {
            builder.setPositiveButton(ResourceIds.button_ok, null);
        }
        AlertDialog alertDialog = builder.create();
        // Touching outside does not close the dialog. Back still cancels it, and onCancel records
        // CANCELED.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.resultIntent.putExtra("return_code", ResultCode.CANCELED.getCode());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent on each dismissal, after any button listener or onCancel has set return_code.
        this.localBroadcastManager.sendBroadcast(this.resultIntent);
    }
}
