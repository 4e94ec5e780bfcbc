/*
 * Cancels the password dialog when its button is pressed, so cancel handling runs rather than a
 * plain dismiss.
 */
package com.avast.android.generic.ui;

import android.content.DialogInterface;

class PasswordCancelListener implements DialogInterface.OnClickListener {
	final PasswordDialog dialog;

	PasswordCancelListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface currentDialog, int which) {
		currentDialog.cancel();
	}
}
