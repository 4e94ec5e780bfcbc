/*
 * Writes the positive return code into the owning ErrorDialog's result intent. The dialog's
 * onDismiss broadcasts it later, so nothing is sent here.
 */
package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final ErrorDialog dialog;

    PositiveButtonListener(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.resultIntent.putExtra("return_code", ResultCode.DISMISSED_POSITIVE.getCode());
    }
}
