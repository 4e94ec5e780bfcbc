/*
 * Once the dialog is shown, attaches the submit listener directly to the positive button, which
 * exists only after show. The dialog then closes only when the submit listener dismisses it, not
 * on every press.
 */
package com.avast.android.generic.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CustomNumberShowListener implements DialogInterface.OnShowListener {
  final CustomNumberDialog dialog;
  final AlertDialog alertDialog;

  CustomNumberShowListener(CustomNumberDialog dialog, AlertDialog alertDialog) {
    this.dialog = dialog;
    this.alertDialog = alertDialog;
  }

  @Override
  public void onShow(DialogInterface currentDialog) {
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
      .setOnClickListener(new CustomNumberSubmitListener(this));
  }
}
