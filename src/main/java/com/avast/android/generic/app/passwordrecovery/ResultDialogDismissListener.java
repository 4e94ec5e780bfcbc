/*
 * Positive-button listener for RecoveryResultDialog that keeps the dialog but takes no action; the
 * AlertDialog still closes by itself after the click.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.content.DialogInterface;

class ResultDialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final RecoveryResultDialog dialog;

    ResultDialogDismissListener(RecoveryResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
