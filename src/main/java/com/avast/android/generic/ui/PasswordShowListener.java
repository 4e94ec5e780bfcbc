/*
 * Once the password dialog is shown, attaches the submit listener directly to the positive button,
 * which exists only after show, so a wrong password does not close the dialog.
 */
package com.avast.android.generic.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PasswordShowListener implements DialogInterface.OnShowListener {
	final PasswordDialog dialog;
	final AlertDialog alertDialog;

	PasswordShowListener(PasswordDialog dialog, AlertDialog alertDialog) {
		this.dialog = dialog;
		this.alertDialog = alertDialog;
	}

	public void onShow(DialogInterface currentDialog) {
		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
			.setOnClickListener(new PasswordSubmitListener(this));
	}
}
