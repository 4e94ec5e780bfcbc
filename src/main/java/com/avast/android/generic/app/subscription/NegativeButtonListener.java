/*
 * Writes the negative return code into the owning ErrorDialog's result intent. The dialog's
 * onDismiss broadcasts that intent later, so nothing is sent here.
 */
package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

class NegativeButtonListener implements DialogInterface.OnClickListener {
    final ErrorDialog dialog;

    NegativeButtonListener(ErrorDialog errorDialog) {
        this.dialog = errorDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.resultIntent.putExtra("return_code", ResultCode.DISMISSED_NEGATIVE.getCode());
    }
}
